/*
 * Reads and writes StatementOverviewResponse as a JSON object holding status and a nested data
 * object. The data value goes through a StatementOverview adapter taken from the same Moshi
 * instance, so errors inside the nested object are thrown from within this fromJson. Keys may come
 * in any order, unknown keys are skipped, and both keys are required and must be non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class StatementOverviewResponseJsonAdapter(
  moshi: Moshi
) : JsonAdapter<StatementOverviewResponse>() {
  private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "status")

  private val statementOverviewAdapter: JsonAdapter<StatementOverview> =
      moshi.adapter(StatementOverview::class.java, emptySet(), "data")

  override fun fromJson(reader: JsonReader): StatementOverviewResponse {
    reader.beginObject()
    var status: String? = null
    var data: StatementOverview? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status",
            reader)
        // This consumes the whole nested object, and a bad inner field fails in the nested adapter
        // before control returns here.
        1 -> data = statementOverviewAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"status":"ok"} ends the loop with data still null and throws missingProperty.
    return StatementOverviewResponse(
        status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
        data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value_: StatementOverviewResponse?) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("status")
    stringAdapter.toJson(writer, value_.status)
    writer.name("data")
    statementOverviewAdapter.toJson(writer, value_.data)
    writer.endObject()
  }

  /**
   * 47 is 21 prefix characters, plus 25 for the class name, plus 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
      append("GeneratedJsonAdapter(").append("StatementOverviewResponse").append(')') }
}
