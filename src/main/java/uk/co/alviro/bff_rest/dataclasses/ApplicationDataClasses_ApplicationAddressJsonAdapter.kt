/*
 * Converts an ApplicationDataClasses.ApplicationAddress to and from a JSON object through Moshi.
 * The constructor asks Moshi once for two String adapters and builds an options table of the ten
 * known keys. fromJson matches each incoming key against that table, stores the value in a local
 * and builds the address once the object closes. toJson writes the same ten names in a fixed
 * order. Only postcode and timeAtAddress are required: both must be present and non-null, and the
 * other eight may be absent or null.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException

internal class ApplicationDataClasses_ApplicationAddressJsonAdapter
public constructor(moshi: Moshi) : JsonAdapter<ApplicationDataClasses.ApplicationAddress>() {
  // The position of each name here is the index selectName returns, so "postcode" is 6 and
  // "timeAtAddress" is 9; reordering this list means renumbering the branches in fromJson.
  private val options: JsonReader.Options = JsonReader.Options.of("flatNumber", "houseName",
      "houseNumber", "street", "district", "town", "postcode", "country", "county",
      "timeAtAddress")

  // One adapter is shared by all eight optional string fields, since they have the same type and
  // need the same handling.
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "flatNumber")

  // This is the same String type, but it is used only for the two required fields, and fromJson
  // treats a null result from it as an error.
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "postcode")

  // The capacity of 63 equals the 21 + 41 + 1 characters of the three appended pieces, so the
  // builder never has to grow.
  override fun toString(): String =
      buildString(63) {
          append("GeneratedJsonAdapter(")
          append("ApplicationDataClasses.ApplicationAddress")
          append(')')
        }

  @Throws(IOException::class)
  override fun fromJson(reader: JsonReader): ApplicationDataClasses.ApplicationAddress {
    reader.beginObject()
    // Every local starts as null so that a key left out of the input can be detected after the
    // loop. If a key appears twice, the later value overwrites the earlier one.
    var flatNumber: String? = null
    var houseName: String? = null
    var houseNumber: String? = null
    var street: String? = null
    var district: String? = null
    var town: String? = null
    var postcode: String? = null
    var country: String? = null
    var county: String? = null
    var timeAtAddress: String? = null

    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> flatNumber = nullableStringAdapter.fromJson(reader)
        1 -> houseName = nullableStringAdapter.fromJson(reader)
        2 -> houseNumber = nullableStringAdapter.fromJson(reader)
        3 -> street = nullableStringAdapter.fromJson(reader)
        4 -> district = nullableStringAdapter.fromJson(reader)
        5 -> town = nullableStringAdapter.fromJson(reader)
        // An explicit JSON null for postcode fails here as it is read, before the rest of the
        // object is consumed.
        6 -> postcode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("postcode",
            "postcode", reader)
        7 -> country = nullableStringAdapter.fromJson(reader)
        8 -> county = nullableStringAdapter.fromJson(reader)
        9 -> timeAtAddress = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
            "timeAtAddress", "timeAtAddress", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including any nested object or array, so the
          // reader is left on the next name.
          reader.skipValue()
        }
      }
    }
    // endObject is only valid once hasNext has returned false, which the loop above ensures.
    reader.endObject()
    // An absent required key is caught only here, after the whole object has been read; for
    // example, {"postcode":"X"} with no timeAtAddress throws missingProperty for timeAtAddress.
    return ApplicationDataClasses.ApplicationAddress(
        flatNumber = flatNumber,
        houseName = houseName,
        houseNumber = houseNumber,
        street = street,
        district = district,
        town = town,
        postcode = postcode ?: throw JsonUtils.missingProperty("postcode", "postcode", reader),
        country = country,
        county = county,
        timeAtAddress = timeAtAddress ?: throw JsonUtils.missingProperty("timeAtAddress", "timeAtAddress",
            reader)
    )
  }

  @Throws(IOException::class)
  override fun toJson(writer: JsonWriter, value_: ApplicationDataClasses.ApplicationAddress?) {
    // The adapter handles only non-null values, so a caller holding a nullable address has to use
    // a null-aware wrapper.
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Names are written in the same order as the options table, and the two required properties go
    // through stringAdapter.
    writer.beginObject()
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, value_.flatNumber)
    writer.name("houseName")
    nullableStringAdapter.toJson(writer, value_.houseName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, value_.houseNumber)
    writer.name("street")
    nullableStringAdapter.toJson(writer, value_.street)
    writer.name("district")
    nullableStringAdapter.toJson(writer, value_.district)
    writer.name("town")
    nullableStringAdapter.toJson(writer, value_.town)
    writer.name("postcode")
    stringAdapter.toJson(writer, value_.postcode)
    writer.name("country")
    nullableStringAdapter.toJson(writer, value_.country)
    writer.name("county")
    nullableStringAdapter.toJson(writer, value_.county)
    writer.name("timeAtAddress")
    stringAdapter.toJson(writer, value_.timeAtAddress)
    writer.endObject()
  }
}
