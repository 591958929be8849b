/*
 * Converts DismissNotificationRequest to and from a JSON object with a single required string
 * "id". fromJson skips every other key, and toJson writes only "id".
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class DismissNotificationRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<DismissNotificationRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("id")

  /**
   * This adapter is looked up once at construction and reused on every read and write.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "id")

  override fun fromJson(reader: JsonReader): DismissNotificationRequest {
    var id: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit null throws here and a missing "id" throws after the loop, so the request is
        // never built without an id. A repeated key keeps the last value.
        0 -> id = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("id", "id",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DismissNotificationRequest(
        id = id ?: throw JsonUtils.missingProperty("id", "id", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DismissNotificationRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("id")
    stringAdapter.toJson(writer, value_.id)
    writer.endObject()
  }

  /**
   * Capacity 48 is 21 + 26 + 1 characters, the exact length of the result.
   */
  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("DismissNotificationRequest").append(')')
  }
}
