/*
 * Maps SingleWidgetProgressResponse to and from a JSON object with a string "status" and a Boolean
 * "data", using String and Boolean adapters obtained from Moshi at construction. fromJson collects
 * the two members in any order, discards unknown ones and builds the response only after the
 * closing brace has been consumed. toJson emits status, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleWidgetProgressResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleWidgetProgressResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status",
      "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "data")

  /**
   * Capacity 50 is 21 + 28 + 1 characters.
   */
  override fun toString(): String = buildString(50) {
      append("GeneratedJsonAdapter(").append("SingleWidgetProgressResponse")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): SingleWidgetProgressResponse {
    var status_: String? = null
      var data_: Boolean? = null
      
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status_ = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
            "status", reader)
        1 -> data_ = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data",
            reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Both members are required: {"status":"ok"} throws missingProperty for data here.
    val result = SingleWidgetProgressResponse(
        status = status_ ?: throw JsonUtils.missingProperty("status", "status",
            reader),
        data = data_ ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    return result
  }

  /**
   * A null value throws NullPointerException; wrapping this adapter with nullSafe() makes it write
   * JSON null instead.
   */
  override fun toJson(writer: JsonWriter, value_: SingleWidgetProgressResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    booleanAdapter.toJson(writer, value_.data)
    writer.endObject()
  }
}
