/*
 * Converts DismissNotificationResponse to and from a JSON object with a "status" string and a
 * nested "data" object. Both keys are required. fromJson collects them in any order and skips
 * unknown keys. Only after endObject does it check that neither key is missing. toJson writes
 * status first and then data, and the nested object goes through whatever adapter moshi supplies
 * for DismissNotificationResponseData.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class DismissNotificationResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<DismissNotificationResponse>() {

    private val options: JsonReader.Options =
        JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    /**
     * Looked up once when this adapter is constructed and reused on every call, so moshi must be
     * able to supply it at that point.
     */
    private val dismissNotificationResponseDataAdapter:
            JsonAdapter<DismissNotificationResponseData> =
        moshi.adapter(
            DismissNotificationResponseData::class.java,
            emptySet(),
            "data",
        )

    override fun fromJson(reader: JsonReader): DismissNotificationResponse {
        var status: String? = null
        var dataVal: DismissNotificationResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "status",
                        "status",
                        reader,
                    )
                // Error messages for this key use the property name data_ alongside the JSON name
                // data.
                1 -> dataVal =
                    dismissNotificationResponseDataAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in argument order, so when both keys are absent the error reports status.
        return DismissNotificationResponse(
            status =
            status ?: throw JsonUtils.missingProperty("status", "status", reader),
            data = dataVal ?: throw JsonUtils.missingProperty(
                "data_",
                "data",
                reader,
            ),
        )
    }

    override fun toJson(
        writer: JsonWriter,
        response: DismissNotificationResponse?,
    ) {
        // A null top-level value is rejected rather than written as JSON null; callers that want
        // null output need nullSafe().
        if (response == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values.",
            )
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        dismissNotificationResponseDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }

    /**
     * 49 equals the 21 prefix characters plus the 27-character class name plus the closing
     * parenthesis.
     */
    override fun toString(): String =
        buildString(49) {
            append("GeneratedJsonAdapter(").append("DismissNotificationResponse")
                .append(')')
        }
}
