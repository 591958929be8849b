/*
 * Converts between a GetPaymentStatusResponse and a JSON object with "status" and "data" members.
 * Each member's value is handled by an adapter that the Moshi instance supplies once, at
 * construction. Reading collects both members, in any order, into nullable locals and builds the
 * object only after the closing brace. A missing or null member therefore fails with an error
 * instead of producing a half-built result. Writing emits the two members in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetPaymentStatusResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentStatusResponse>() {
    /**
     * selectName returns index 0 or 1 in the order listed here, and the branches in fromJson rely
     * on that order; any other name yields -1.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val getPaymentStatusDataAdapter: JsonAdapter<GetPaymentStatusData> =
            moshi.adapter(GetPaymentStatusData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GetPaymentStatusResponse {
        var status: String? = null
        var data: GetPaymentStatusData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one; an explicit JSON null
            // throws at once instead of counting as absent.
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                1 -> data = getPaymentStatusDataAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both calls are needed: skipName drops the unmatched key and skipValue drops
                    // its whole value, nested objects included, so the loop resumes at the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Missing members are checked only here, after the whole object is read, so
        // {"status":"ok"} fails on data even though status parsed.
        return GetPaymentStatusResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * A null value is rejected rather than written as JSON null; callers that need null must go
     * through nullSafe().
     */
    override fun toJson(writer: JsonWriter, response: GetPaymentStatusResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        getPaymentStatusDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetPaymentStatusResponse" + ")"
    }
}
