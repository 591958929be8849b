/*
 * Maps a JSON object with optional "latitude" and "longitude" strings to Coordinates and back. One
 * nullable String adapter handles both keys, unknown keys are skipped, and no key is required.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class CoordinatesJsonAdapter(moshi: Moshi) : JsonAdapter<Coordinates>() {
  private val options: JsonReader.Options = JsonReader.Options.of("latitude", "longitude")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "latitude")

  override fun fromJson(reader: JsonReader): Coordinates {
    reader.beginObject()
    var latitude: String? = null
    var longitude: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null and an absent key both leave null, so {"latitude":"51.5"} gives latitude
        // "51.5" and longitude null without error. If a key repeats, the last value wins.
        0 -> latitude = nullableStringAdapter.fromJson(reader)
        1 -> longitude = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return Coordinates(
        latitude = latitude,
        longitude = longitude
    )
  }

  override fun toJson(writer: JsonWriter, value: Coordinates?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("latitude")
    nullableStringAdapter.toJson(writer, value.latitude)
    writer.name("longitude")
    nullableStringAdapter.toJson(writer, value.longitude)
    writer.endObject()
  }

  /**
   * The capacity 33 is the exact result length: 21 prefix characters, 11 for the class name and 1
   * for the parenthesis.
   */
  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("Coordinates").append(')')
  }
}
