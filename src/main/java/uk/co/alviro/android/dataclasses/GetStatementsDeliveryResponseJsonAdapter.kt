/*
 * Reads and writes a GetStatementsDeliveryResponse as a JSON object with a string "status" member
 * and an untyped "data" member. Names are matched through options, unknown keys are skipped, and
 * both members must be present and non-null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class GetStatementsDeliveryResponseJsonAdapter(moshi: Moshi) : JsonAdapter<GetStatementsDeliveryResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "status")

    /**
     * Because data is typed Any, Moshi's built-in object adapter is used, which produces Map,
     * List, String, Double or Boolean values; for example {"count":2} comes back as a map holding
     * 2.0. When writing, it picks a serializer from the value's runtime class.
     */
    private val anyAdapter: JsonAdapter<Any> =
            moshi.adapter(Any::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): GetStatementsDeliveryResponse {
        var status: String? = null
        var data: Any? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status",
                        reader)
                // A JSON null for data throws here, so data can be any JSON value except null.
                1 -> data = anyAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A missing status or data is reported only after endObject, once every key has been seen.
        return GetStatementsDeliveryResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data ?: throw Util.missingProperty("data_", "data", reader)
        )
    }

    /**
     * Status is always written before data, whatever order they were read in.
     */
    override fun toJson(writer: JsonWriter, response: GetStatementsDeliveryResponse?) {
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

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "GetStatementsDeliveryResponse" + ")"
    }
}
