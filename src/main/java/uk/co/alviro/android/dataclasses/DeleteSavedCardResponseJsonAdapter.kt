/*
 * Serialises DeleteSavedCardResponse as a JSON object with a string status and a data value of any
 * shape. data goes through Moshi's adapter for Any. On reading, it becomes whatever that adapter
 * builds for the JSON found; on writing, the output follows the value's runtime type. Both keys
 * are required and must be non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteSavedCardResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteSavedCardResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "status")

  /**
   * An object, array, number, string or boolean is accepted for data; only a JSON null is refused,
   * by the check in fromJson.
   */
  private val anyAdapter: JsonAdapter<Any> = moshi.adapter<Any>(Any::class.java,
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): DeleteSavedCardResponse {
    var status: String? = null
    var data: Any? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("status", "status", reader)
        // Because data is typed Any, the value handed to the constructor has no fixed Kotlin type,
        // so readers of the field must check what they received.
        1 -> data = anyAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteSavedCardResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSavedCardResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    anyAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 45 counts 21 prefix characters, 23 for DeleteSavedCardResponse and 1 closing parenthesis.
   */
  override fun toString(): String = buildString(45) {
      append("GeneratedJsonAdapter(").append("DeleteSavedCardResponse").append(')') }
}
