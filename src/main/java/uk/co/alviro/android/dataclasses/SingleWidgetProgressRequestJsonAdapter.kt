/*
 * Maps SingleWidgetProgressRequest to and from a JSON object with a "type" naming a SingleWidget
 * and a Boolean "completed" flag. Each member is handled by an adapter fetched from Moshi at
 * construction. fromJson reads the two members in either order, ignores extras and constructs the
 * request after endObject. toJson writes type, then completed.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SingleWidgetProgressRequestJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SingleWidgetProgressRequest>() {
  private val options: JsonReader.Options = JsonReader.Options.of("type", "completed")

  private val singleWidgetAdapter: JsonAdapter<SingleWidget> =
      moshi.adapter(SingleWidget::class.java, emptySet(), "type")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
      emptySet(), "completed")

  /**
   * Capacity 49 is 21 + 27 + 1 characters.
   */
  override fun toString(): String = buildString(49) {
      append("GeneratedJsonAdapter(").append("SingleWidgetProgressRequest")
      .append(')')
  }

  override fun fromJson(reader: JsonReader): SingleWidgetProgressRequest {
    var type_: SingleWidget? = null
      var completed_: Boolean? = null
      
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> type_ = singleWidgetAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("type",
            "type", reader)
        // For example, {"completed":null} fails here with unexpectedNull, whereas omitting
        // "completed" fails only after endObject, via missingProperty.
        1 -> completed_ = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("completed",
            "completed", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Both the name and its whole value, including any nested object or array, must be
          // consumed, or the next hasNext would land in the middle of a member.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    val result = SingleWidgetProgressRequest(
        type = type_ ?: throw JsonUtils.missingProperty("type", "type", reader),
        completed = completed_ ?: throw JsonUtils.missingProperty("completed", "completed", reader)
        )
    return result
  }

  override fun toJson(writer: JsonWriter, value_: SingleWidgetProgressRequest?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("type")
    singleWidgetAdapter.toJson(writer, value_.type)
    writer.name("completed")
    booleanAdapter.toJson(writer, value_.completed)
    writer.endObject()
  }
}
