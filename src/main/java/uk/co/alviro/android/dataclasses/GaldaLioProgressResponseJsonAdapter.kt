/*
 * Converts between JSON objects and GaldaLioProgressResponse, handing the nested data object to
 * the WelcomeProgressData adapter from the same Moshi instance. fromJson gathers each known key
 * into a nullable local, in any key order, and builds the response only after endObject. toJson
 * writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GaldaLioProgressResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GaldaLioProgressResponse>() {
    /**
     * The key order fixes what selectName returns: 0 for status, 1 for data, and -1 for any other
     * name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val welcomeProgressDataAdapter: JsonAdapter<WelcomeProgressData> = moshi.adapter(WelcomeProgressData::class.java, emptySet(), "data")
    override fun toString(): String = "GeneratedJsonAdapter(GaldaLioProgressResponse)"
    override fun fromJson(reader: JsonReader): GaldaLioProgressResponse {
        reader.beginObject()
        var status: String? = null
        var data: WelcomeProgressData? = null
        while (reader.hasNext()) {
            // A repeated key is read again, and the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 ->
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                1 ->
                    data = welcomeProgressDataAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                -1 -> {
                    // selectName does not consume an unmatched name, so the name is skipped before
                    // its value; {"extra":1} is dropped this way.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A JSON null has already failed with unexpectedNull above; an absent key arrives here
        // still null and fails with missingProperty, so {"status":"ok"} throws for data.
        return GaldaLioProgressResponse(
            status ?: throw JsonUtils.missingProperty(
                "status",
                "status",
                reader
            ),
            data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GaldaLioProgressResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        welcomeProgressDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
