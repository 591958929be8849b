/*
 * Reads and writes GetPayOnlineAmountResponse as a JSON object with a status string and a data
 * object. The data value is handed to the GetPayOnlineAmountData adapter that Moshi supplies, so
 * nested parsing and its errors come from there. Both keys are required. A JSON null fails as soon
 * as it is read, and a missing key fails after the object closes.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GetPayOnlineAmountResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetPayOnlineAmountResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    private val getPayOnlineAmountDataAdapter: JsonAdapter<GetPayOnlineAmountData> =
            moshi.adapter(GetPayOnlineAmountData::class.java, emptySet(), "data")

    /**
     * 48 is the length of the result: the 21-character prefix, the 26-character type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("GetPayOnlineAmountResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPayOnlineAmountResponse {
        var status: String? = null
        var data: GetPayOnlineAmountData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Keys may come in any order, and a repeated status simply replaces the earlier
                // value.
                0 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                1 -> data = getPayOnlineAmountDataAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPayOnlineAmountResponse(
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Passing null throws rather than writing a JSON null; callers that need null output must use
     * the nullSafe() wrapper.
     */
    override fun toJson(writer: JsonWriter, value: GetPayOnlineAmountResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("data")
        getPayOnlineAmountDataAdapter.toJson(writer, value.data)
        writer.endObject()
    }
}
