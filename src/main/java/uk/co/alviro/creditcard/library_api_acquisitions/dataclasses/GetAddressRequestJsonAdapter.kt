/*
 * Reads and writes GetAddressRequest as a JSON object with one required string key, id. fromJson
 * skips any other keys and fails if id is null or never appears. toJson rejects a null request and
 * writes only id.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * [JsonAdapter] for [GetAddressRequest].
 */
class GetAddressRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetAddressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  @Suppress("DEPRECATION")
  override fun fromJson(reader: JsonReader): GetAddressRequest {
    var id: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      // Only 0 for id or -1 for an unknown key can occur, since options holds a single name.
      when (reader.selectName(options)) {
        0 -> {
          id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id", reader)
        }

        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return GetAddressRequest(
        id = id ?: throw JsonUtils.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: GetAddressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * 39 is 21 for GeneratedJsonAdapter( plus 17 for GetAddressRequest plus 1 for the parenthesis.
   */
  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("GetAddressRequest").append(')')
   }
}
