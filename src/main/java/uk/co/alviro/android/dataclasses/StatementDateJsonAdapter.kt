/*
 * Maps StatementDate to and from a JSON object with four string keys, reusing one String adapter
 * for all of them. fromJson accepts the keys in any order, ignores unknown ones and constructs the
 * object only when all four are present and non-null. toJson writes them back in a fixed order.
 * The property occurrenceId always travels under the key "occurenceId".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class StatementDateJsonAdapter(moshi: Moshi) : JsonAdapter<StatementDate>() {
  /**
   * The position of each name is the index that the when in fromJson expects: 0 statementId, 1
   * occurenceId, 2 startDate, 3 statementDate.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("statementId", "occurenceId",
      "startDate", "statementDate")

  /**
   * Every field is a String, so this single adapter serves all four.
   */
  private val stringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "statementId")

  override fun fromJson(reader: JsonReader): StatementDate {
    reader.beginObject()
    var statementId: String? = null
    var occurrenceId: String? = null
    var startDate: String? = null
    var statementDate: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> statementId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("statementId",
            "statementId", reader)
        // A null here raises an error naming both the property occurrenceId and the key
        // "occurenceId".
        1 -> occurrenceId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("occurrenceId",
            "occurenceId", reader)
        2 -> startDate = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("startDate",
            "startDate", reader)
        3 -> statementDate = stringAdapter.fromJson(reader) ?:
            throw JsonUtils.unexpectedNull("statementDate", "statementDate", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping both the name and the value keeps the reader positioned on the next key.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // For example, {"statementId":"1","startDate":"a","statementDate":"b"} reaches this point with
    // occurrenceId still null and throws missingProperty for it.
    return StatementDate(
        statementId = statementId ?: throw JsonUtils.missingProperty("statementId", "statementId", reader),
        occurrenceId = occurrenceId ?: throw JsonUtils.missingProperty("occurrenceId", "occurenceId",
            reader),
        startDate = startDate ?: throw JsonUtils.missingProperty("startDate", "startDate", reader),
        statementDate = statementDate ?: throw JsonUtils.missingProperty("statementDate",
            "statementDate", reader)
    )
  }

  override fun toJson(writer: JsonWriter, date: StatementDate?) {
    if (date == null) {
      // Null input is rejected, so nullable values need the nullSafe() wrapper.
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("statementId")
    stringAdapter.toJson(writer, date.statementId)
    writer.name("occurenceId")
    stringAdapter.toJson(writer, date.occurrenceId)
    writer.name("startDate")
    stringAdapter.toJson(writer, date.startDate)
    writer.name("statementDate")
    stringAdapter.toJson(writer, date.statementDate)
    writer.endObject()
  }

  /**
   * 35 equals 21 prefix characters, plus 13 for "StatementDate", plus the closing parenthesis.
   */
  override fun toString(): String = buildString(35) {
    append("GeneratedJsonAdapter(").append("StatementDate").append(')')
  }
}
