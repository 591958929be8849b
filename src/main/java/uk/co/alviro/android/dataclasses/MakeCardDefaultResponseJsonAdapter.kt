/*
 * Reads and writes MakeCardDefaultResponse as a JSON object with a string "status" and a "data"
 * value of any JSON shape. Both fields must be present and non-null when reading; other keys are
 * skipped, and writing emits status then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class MakeCardDefaultResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakeCardDefaultResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Moshi's adapter for Any decodes objects, arrays, strings, numbers and booleans into maps,
     * lists, strings, doubles and booleans, so numeric data arrives as Double.
     */
    private val anyAdapter: JsonAdapter<Any> = moshi.adapter(Any::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MakeCardDefaultResponse {
        var status: String? = null
        var data: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("status", "status", reader)

                1 -> data = anyAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("data_", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Status is checked first, so when both fields are missing the error names status.
        return MakeCardDefaultResponse(
            status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null response throws instead of writing JSON null; callers that need null output wrap this
     * adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: MakeCardDefaultResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        anyAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeCardDefaultResponse)"
}
