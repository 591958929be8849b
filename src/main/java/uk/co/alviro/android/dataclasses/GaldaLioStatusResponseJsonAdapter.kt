/*
 * Converts between JSON objects and GaldaLioStatusResponse, whose data is a plain boolean flag.
 * fromJson reads status and data into nullable locals in whatever order they appear, ignores other
 * keys, and builds the object only once the JSON object is closed. toJson writes status and then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GaldaLioStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GaldaLioStatusResponse>() {
    /**
     * Indices returned by selectName follow this order: 0 is status, 1 is data, and -1 is any
     * other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Asking for the primitive boolean type gives the adapter that reads JSON true or false for
     * data.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "data")
    override fun toString(): String = "GeneratedJsonAdapter(GaldaLioStatusResponse)"
    override fun fromJson(reader: JsonReader): GaldaLioStatusResponse {
        reader.beginObject()
        var status: String? = null
        var data: Boolean? = null
        // If a key appears twice, the value read last is the one kept.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 ->
                    status = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "status",
                            "status",
                            reader
                        )
                1 ->
                    data = booleanAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull(
                            "data_",
                            "data",
                            reader
                        )
                -1 -> {
                    // An unmatched name is still unread after selectName, so it has to be skipped
                    // before its value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that is present but null fails earlier with unexpectedNull; a key that never
        // appears fails here with missingProperty, so {"data":true} throws for status.
        return GaldaLioStatusResponse(
            status ?: throw JsonUtils.missingProperty(
                "status",
                "status",
                reader
            ),
            data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: GaldaLioStatusResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        booleanAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
}
