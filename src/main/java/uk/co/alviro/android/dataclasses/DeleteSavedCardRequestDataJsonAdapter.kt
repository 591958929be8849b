/*
 * Converts DeleteSavedCardRequestData to and from a JSON object whose single required key is
 * token, a non-null string. fromJson skips unrelated keys and fails if token is null or never
 * appears. toJson writes only that one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class DeleteSavedCardRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DeleteSavedCardRequestData>() {
  private val options: JsonReader.Options = JsonReader.Options.of("token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java,
      emptySet(), "token")

  override fun fromJson(reader: JsonReader): DeleteSavedCardRequestData {
    var token: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A null from the string adapter is rejected at once, so the absence check after the loop
        // only catches a token that never appeared.
        0 -> token = stringAdapter.fromJson(reader)
            ?: throw JsonUtils.unexpectedNull("token", "token", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return DeleteSavedCardRequestData(
        token = token ?: throw JsonUtils.missingProperty("token", "token", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: DeleteSavedCardRequestData?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("token")
    stringAdapter.toJson(writer, value_.token)
    writer.endObject()
  }

  /**
   * 48 is 21 prefix characters, plus 26 for DeleteSavedCardRequestData, plus 1 closing
   * parenthesis.
   */
  override fun toString(): String = buildString(48) {
      append("GeneratedJsonAdapter(").append("DeleteSavedCardRequestData").append(')') }
}
