/*
 * Converts StatementDateResponse to and from a JSON object holding a "status" string and a "data"
 * array of statement dates. fromJson reads both keys in any order, skips unknown ones and requires
 * both keys to be present and non-null before building the response. toJson writes status and then
 * the list.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class StatementDateResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<StatementDateResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "status")

  /**
   * Types.newParameterizedType keeps the List element type, which a bare class literal would lose.
   */
  private val listOfStatementDateAdapter: JsonAdapter<List<StatementDate>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, StatementDate::class.java),
      emptySet(), "data")

  override fun fromJson(reader: JsonReader): StatementDateResponse {
    reader.beginObject()
    var status: String? = null
    var data: List<StatementDate>? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status",
            reader)
        // An empty array passes as an empty list, and only null or absence fails.
        1 -> data = listOfStatementDateAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
            "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Unknown keys are dropped with their whole value, nested content included.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return StatementDateResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, response: StatementDateResponse?) {
    if (response == null) {
      // Null input is refused, so nullable values need nullSafe().
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, response.status)
    writer.name("data")
    listOfStatementDateAdapter.toJson(writer, response.data)
    writer.endObject()
  }

  /**
   * 43 equals 21 prefix characters, plus 21 for "StatementDateResponse", plus the closing
   * parenthesis.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("StatementDateResponse").append(')')
  }
}
