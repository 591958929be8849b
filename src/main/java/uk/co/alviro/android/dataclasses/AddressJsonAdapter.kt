/*
 * Converts Address to and from JSON with Moshi, where all six fields are optional strings that
 * share one nullable String adapter. Reading leaves any absent key as null and skips unknown keys.
 * Writing passes every field, including nulls, to the shared adapter in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AddressJsonAdapter(moshi: Moshi) : JsonAdapter<Address>() {
  private val options: JsonReader.Options = JsonReader.Options.of("line1", "city", "countryCode",
      "state", "postalCode", "description")

  /**
   * One adapter serves all six fields, even though the name given to Moshi here is "line1".
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
      "line1")

  override fun fromJson(reader: JsonReader): Address {
    var line1: String? = null
    var city: String? = null
    var countryCode: String? = null
    var state: String? = null
    var postalCode: String? = null
    var description: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indices follow the Options.of order, so adding a field means appending its key there
      // and a matching branch here. -1 skips an unknown key and its value.
      when (reader.selectName(options)) {
        0 -> line1 = nullableStringAdapter.fromJson(reader)
        1 -> city = nullableStringAdapter.fromJson(reader)
        2 -> countryCode = nullableStringAdapter.fromJson(reader)
        3 -> state = nullableStringAdapter.fromJson(reader)
        4 -> postalCode = nullableStringAdapter.fromJson(reader)
        5 -> description = nullableStringAdapter.fromJson(reader)
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // No field is checked for presence, so an empty JSON object {} yields an Address with all six
    // properties null.
    return Address(
        line1 = line1,
        city = city,
        countryCode = countryCode,
        state = state,
        postalCode = postalCode,
        description = description
    )
  }

  override fun toJson(writer: JsonWriter, value_: Address?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("line1")
    nullableStringAdapter.toJson(writer, value_.line1)
    writer.name("city")
    nullableStringAdapter.toJson(writer, value_.city)
    writer.name("countryCode")
    nullableStringAdapter.toJson(writer, value_.countryCode)
    writer.name("state")
    nullableStringAdapter.toJson(writer, value_.state)
    writer.name("postalCode")
    nullableStringAdapter.toJson(writer, value_.postalCode)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.endObject()
  }

  override fun toString(): String = buildString(29) {
    append("GeneratedJsonAdapter(").append("Address").append(')')
  }
}
