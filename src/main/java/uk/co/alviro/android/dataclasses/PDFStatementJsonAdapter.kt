/*
 * Converts a PDFStatement to and from a JSON object with one string field, statementId, read and
 * written through a Moshi string adapter. fromJson scans the object, keeps the last statementId it
 * sees and skips every other key, then builds the statement after endObject; toJson writes that
 * single field.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class PDFStatementJsonAdapter(moshi: Moshi) : JsonAdapter<PDFStatement>() {
    /**
     * Lookup table for selectName: statementId maps to index 0, and any other key yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("statementId")
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "statementId")

    override fun fromJson(reader: JsonReader): PDFStatement {
        var statementId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    statementId = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "statementId",
                        "statementId",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // An absent statementId arrives here as null and fails with missingProperty, while an
        // explicit JSON null has already failed inside the loop, so the two cases raise different
        // errors.
        return statementId?.let {
            PDFStatement(it)
        } ?: throw JsonUtils.missingProperty("statementId", "statementId", reader)
    }

    override fun toJson(writer: JsonWriter, value_: PDFStatement?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("statementId")
        stringAdapter.toJson(writer, value_.statementId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PDFStatement)"
}
