/*
 * Serializes AddressWithHistory to and from a JSON object with ten keys: eight nullable address
 * strings, a required occupancyMonths integer, and a country string that falls back to the data
 * class default. fromJson gathers values into locals and uses a bit mask to track whether country
 * was read. After endObject it either calls the primary constructor or, when the default is
 * needed, Kotlin's defaults constructor, which is found by reflection and cached in
 * constructorRef. toJson writes all ten keys in the same order as options.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils
import java.lang.reflect.Constructor

class AddressWithHistoryJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressWithHistory>() {
  /**
   * Each name's index is the value selectName returns and must match the numbered when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "county",
      "district",
      "flatNumber",
      "houseName",
      "houseNumber",
      "postcode",
      "street",
      "town",
      "occupancyMonths",
      "country")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi
      .adapter(
          String::class.java,
          emptySet(), "county")

  /**
   * Looked up with the primitive int class because occupancyMonths is a non-null Int.
   */
  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType,
      emptySet(), "occupancyMonths")

  /**
   * A separate non-null String adapter for country, since that property is a non-null String with
   * a default.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(
      String::class.java,
      emptySet(), "country")

  /**
   * Caches the defaults constructor between calls. It is volatile so a value stored by one thread
   * is visible to others, and concurrent first calls may each look it up and store an equal
   * constructor.
   */
  @Volatile
  private var constructorRef: Constructor<AddressWithHistory>? = null

  override fun toString(): String = StringBuilder(40)
      .append("GeneratedJsonAdapter(").append("AddressWithHistory").append(')')
      .toString()

  override fun fromJson(reader: JsonReader): AddressWithHistory {
    reader.beginObject()
    // Starts with all bits set, and each set bit tells the defaults constructor to use the default
    // for that parameter position. Only the bit of a parameter that is actually read gets cleared.
    // Country, at parameter index 9, is the only parameter with a default, hence bit 0x200.
    var mask = -1
    var county: String? = null
    var district: String? = null
    var flatNumber: String? = null
    var houseName: String? = null
    var houseNumber: String? = null
    var postcode: String? = null
    var street: String? = null
    var town: String? = null
    var occupancyMonths: Int? = null
    var country: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> county = nullableStringAdapter.fromJson(reader)
        1 -> district = nullableStringAdapter.fromJson(reader)
        2 -> flatNumber = nullableStringAdapter.fromJson(reader)
        3 -> houseName = nullableStringAdapter.fromJson(reader)
        4 -> houseNumber = nullableStringAdapter.fromJson(reader)
        5 -> postcode = nullableStringAdapter.fromJson(reader)
        6 -> street = nullableStringAdapter.fromJson(reader)
        7 -> town = nullableStringAdapter.fromJson(reader)
        // JSON null here throws immediately, while an absent key is caught only when the
        // constructor arguments are built below.
        8 -> occupancyMonths = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("occupancyMonths", "occupancyMonths", reader)
        9 -> {
          country = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("country", "country", reader)
          // A cleared bit marks a parameter that was read instead of defaulted
          mask = mask and 0x200.inv()
        }
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // 0xfffffdff is -1 with bit 9 cleared, meaning country was read. For example,
    // {"occupancyMonths":12,"country":"IRL"} takes this branch and passes every value directly.
    // Omitting country leaves mask at -1 and sends control to the else branch.
    return if (mask == 0xfffffdff.toInt()) {
      AddressWithHistory(
          county,
          district,
          flatNumber,
          houseName,
          houseNumber,
          postcode,
          street,
          town,
          occupancyMonths ?: throw JsonUtils.missingProperty("occupancyMonths", "occupancyMonths", reader),
          country as String
      )
    } else {
      // This constructor takes the ten parameters, then the mask as an int and a
      // DefaultConstructorMarker. Its signature must follow the data class's parameter list
      // exactly, or getDeclaredConstructor throws NoSuchMethodException.
      val localConstructor: Constructor<AddressWithHistory> = this.constructorRef ?: AddressWithHistory::class.java.getDeclaredConstructor(
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          String::class.java,
          Int::class.javaPrimitiveType, String::class.java,
          Int::class.javaPrimitiveType, JsonUtils.DEFAULT_CONSTRUCTOR_MARKER).also {
        this.constructorRef = it
      }
      // Passes country as null with bit 9 of the mask set, so the constructor substitutes "GBR",
      // and the trailing null fills the marker slot. occupancyMonths is still required on this
      // path.
      localConstructor.newInstance(
          county,
          district,
          flatNumber,
          houseName,
          houseNumber,
          postcode,
          street,
          town,
          occupancyMonths ?: throw JsonUtils.missingProperty("occupancyMonths", "occupancyMonths", reader),
          country,
          mask,
          null
      )
    }
  }

  override fun toJson(writer: JsonWriter, history: AddressWithHistory?) {
    if (history == null) {
      // Null input throws instead of writing JSON null.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("county")
    // Null fields go through the nullable adapter, which writes JSON null or drops the pair
    // depending on the writer's serializeNulls setting.
    nullableStringAdapter.toJson(writer, history.county)
    writer.name("district")
    nullableStringAdapter.toJson(writer, history.district)
    writer.name("flatNumber")
    nullableStringAdapter.toJson(writer, history.flatNumber)
    writer.name("houseName")
    nullableStringAdapter.toJson(writer, history.houseName)
    writer.name("houseNumber")
    nullableStringAdapter.toJson(writer, history.houseNumber)
    writer.name("postcode")
    nullableStringAdapter.toJson(writer, history.postcode)
    writer.name("street")
    nullableStringAdapter.toJson(writer, history.street)
    writer.name("town")
    nullableStringAdapter.toJson(writer, history.town)
    writer.name("occupancyMonths")
    intAdapter.toJson(writer, history.occupancyMonths)
    writer.name("country")
    stringAdapter.toJson(writer, history.country)
    writer.endObject()
  }
}
