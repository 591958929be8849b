/*
 * Reads and writes PDFStatementResponse as a JSON object with two string fields, status and data,
 * both handled by one shared Moshi string adapter. fromJson gathers each field into a nullable
 * local while scanning keys, then checks both after endObject and builds the response. toJson
 * always writes status before data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class PDFStatementResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PDFStatementResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    override fun fromJson(reader: JsonReader): PDFStatementResponse {
        var status: String? = null
        var data: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps status to 0 and data to 1; if a key appears twice, its last value
            // wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                }
                1 -> {
                    data = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "data_",
                        "data",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Status is checked first, so an empty object {} fails naming status, while
        // {"status":"ok"} fails naming data through missingProperty.
        return status?.let {
            data?.let { data ->
                PDFStatementResponse(it, data)
            } ?: throw JsonUtils.missingProperty("data_", "data", reader)
        } ?: throw JsonUtils.missingProperty("status", "status", reader)
    }

    override fun toJson(writer: JsonWriter, value_: PDFStatementResponse?) {
        // Only non-null values can be written; callers that need nullable output must wrap this
        // adapter with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        stringAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PDFStatementResponse)"
}
