/*
 * Converts between ChatAuthCodeResponse and a JSON object with "status" and "data" keys. The
 * status string goes through a String adapter and the nested object through a ChatAuthCodeData
 * adapter, both taken from Moshi once at construction. fromJson accepts the keys in any order,
 * holds them in nullable locals, and builds the response only after the object closes. toJson
 * writes the two keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

class ChatAuthCodeResponseJsonAdapter(moshi: Moshi) : JsonAdapter<ChatAuthCodeResponse>() {
  /**
   * selectName returns the position in this list, so 0 means "status" and 1 means "data".
   * Reordering it means reordering the when branches.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val chatAuthCodeDataAdapter: JsonAdapter<ChatAuthCodeData> =
      moshi.adapter(ChatAuthCodeData::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): ChatAuthCodeResponse {
    reader.beginObject()
    var status: String? = null
    var data: ChatAuthCodeData? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw unexpectedNull("status",
            "status", reader)
        // An explicit JSON null fails here at once. An absent key is caught only after the loop,
        // by missingProperty.
        1 -> data = chatAuthCodeDataAdapter.fromJson(reader) ?: throw unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ChatAuthCodeResponse(
        status = status ?: throw missingProperty("status", "status", reader),
        data = data ?: throw missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: ChatAuthCodeResponse?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value.status)
    writer.name("data")
    chatAuthCodeDataAdapter.toJson(writer, value.data)
    writer.endObject()
  }

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ChatAuthCodeResponse").append(')')
  }
}
