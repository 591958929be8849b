/*
 * Reads and writes the outer object that carries a status string and a nested credit summary under
 * data. The nested object is handed to the AlveRioCreditSummaryResponse adapter obtained from
 * Moshi, so that adapter's rules on required fields and unknown keys apply inside data. Both keys
 * at this level are required and must not be null, and unknown keys here are skipped.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonUtils

class AlveRioCreditSummaryWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioCreditSummaryWrapper>() {
    /**
     * Index 0 is status and index 1 is data, matching the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "status")

    private val alveRioCreditSummaryResponseAdapter:
            JsonAdapter<AlveRioCreditSummaryResponse> =
        moshi.adapter(AlveRioCreditSummaryResponse::class.java, emptySet(), "data")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AlveRioCreditSummaryWrapper").append(')')
    }

    override fun fromJson(reader: JsonReader): AlveRioCreditSummaryWrapper {
        reader.beginObject()
        var status: String? = null
        var data: AlveRioCreditSummaryResponse? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonUtils.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    // The whole nested object is consumed by this call, and any error raised while
                    // reading it propagates out of fromJson.
                    data = alveRioCreditSummaryResponseAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonUtils.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Required checks happen only after the closing brace, so input like {"status":"ok"} is
        // read in full before missingProperty is thrown for data.
        return AlveRioCreditSummaryWrapper(
            status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, wrapper: AlveRioCreditSummaryWrapper?) {
        if (wrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        // Writes status and then data, so the output key order is fixed whatever order the input
        // had.
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, wrapper.status)
        writer.name("data")
        alveRioCreditSummaryResponseAdapter.toJson(writer, wrapper.data)
        writer.endObject()
    }
}
