/*
 * Serialises and parses CrashlyticsExceptionLogger.WebViewClientError as a JSON object with a
 * single "history" array of strings. The list itself is handled by a List<String> adapter obtained
 * from Moshi. Reading requires the property to be present and non-null, and writing rejects a null
 * value.
 */
package uk.co.alviro.creditcard.library_analytics.logging

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class CrashlyticsExceptionLogger_WebViewClientErrorJsonAdapter(moshi: Moshi) :
  JsonAdapter<CrashlyticsExceptionLogger.WebViewClientError>() {
  private val options: JsonReader.Options = JsonReader.Options.of("history")

  private val listOfStringAdapter: JsonAdapter<List<String>> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "history")

  override fun toString(): String = buildString(67) {
      append("GeneratedJsonAdapter(").append("CrashlyticsExceptionLogger.WebViewClientError").append(')')
  }

  override fun fromJson(reader: JsonReader): CrashlyticsExceptionLogger.WebViewClientError {
    var history: List<String>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 for "history" and -1 for any other name. If "history" appears twice,
      // the last value wins. For {"history":["x"],"n":1}, the n entry is skipped and history is
      // ["x"].
      when (reader.selectName(options)) {
        0 -> history = listOfStringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("history",
            "history", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An object without "history" fails here with a missing-property error, while an explicit null
    // has already been rejected inside the loop.
    return CrashlyticsExceptionLogger.WebViewClientError(
        history = history ?: throw JsonUtils.missingProperty("history", "history", reader)
    )
  }

  override fun toJson(writer: JsonWriter, value: CrashlyticsExceptionLogger.WebViewClientError?) {
    if (value == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("history")
    listOfStringAdapter.toJson(writer, value.history)
    writer.endObject()
  }
}
