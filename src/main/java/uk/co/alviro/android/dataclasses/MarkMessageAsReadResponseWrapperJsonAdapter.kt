/*
 * Reads and writes MarkMessageAsReadResponseWrapper as {"status": string, "data": object}, handing
 * the nested object to whichever adapter Moshi supplies for MarkMessageAsReadResponse. Both fields
 * are required and non-null on input, other keys are skipped, and output always writes status then
 * data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class MarkMessageAsReadResponseWrapperJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsReadResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")
    /**
     * Looked up once when this adapter is built and reused for every read and write of the nested
     * object.
     */
    private val markMessageAsReadResponseAdapter: JsonAdapter<MarkMessageAsReadResponse> =
        moshi.adapter(MarkMessageAsReadResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): MarkMessageAsReadResponseWrapper {
        var status: String? = null
        var data: MarkMessageAsReadResponse? = null

        reader.beginObject()
        // For {"status":"ok","data":{"markMsgAsRead":true},"x":0} this yields status "ok" and data
        // MarkMessageAsReadResponse(true); "x" is skipped, and errors inside data come from the
        // nested adapter.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("status", "status", reader)

                1 -> data = markMessageAsReadResponseAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("data_", "data", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Status is checked before data, so an object missing both reports status as the missing
        // property.
        return MarkMessageAsReadResponseWrapper(
            status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, wrapper: MarkMessageAsReadResponseWrapper?) {
        if (wrapper == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, wrapper.status)
        writer.name("data")
        markMessageAsReadResponseAdapter.toJson(writer, wrapper.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkMessageAsReadResponseWrapper)"
}
