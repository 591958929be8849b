/*
 * Reads and writes ErrorDescription as a JSON object with string fields contextId and message,
 * using one String adapter for both. fromJson matches keys by their index in options, skips
 * unknown keys along with their values, and keeps the last value if a key repeats. An explicit
 * JSON null for either key throws at once. A key that never appears throws only after endObject,
 * when the object is built.
 */
package uk.co.alviro.creditcard.chat.unauthenticated

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ErrorEngagementAttribute_ErrorDescriptionJsonAdapter(moshi: Moshi) :
    JsonAdapter<ErrorEngagementAttribute.ErrorDescription>() {
  private val options: JsonReader.Options = JsonReader.Options.of("contextId", "message")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "contextId")

  override fun fromJson(reader: JsonReader): ErrorEngagementAttribute.ErrorDescription {
    reader.beginObject()
    var contextId: String? = null
    var message: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> contextId = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("contextId", "contextId", reader)
        1 -> message = stringAdapter.fromJson(reader) ?: throw
            JsonUtils.unexpectedNull("message", "message", reader)
      }
    }
    reader.endObject()
    return ErrorEngagementAttribute.ErrorDescription(
        contextId = contextId ?: throw JsonUtils.missingProperty("contextId", "contextId", reader),
        message = message ?: throw JsonUtils.missingProperty("message", "message", reader)
    )
  }

  /**
   * A null description is rejected, and the output always puts contextId before message, whatever
   * order the input used.
   */
  override fun toJson(writer: JsonWriter, description: ErrorEngagementAttribute.ErrorDescription?) {
    if (description == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("contextId")
    stringAdapter.toJson(writer, description.contextId)
    writer.name("message")
    stringAdapter.toJson(writer, description.message)
    writer.endObject()
  }

  override fun toString(): String = buildString(63) {
      append("GeneratedJsonAdapter(").append("ErrorEngagementAttribute.ErrorDescription")
          .append(')')
  }
}
