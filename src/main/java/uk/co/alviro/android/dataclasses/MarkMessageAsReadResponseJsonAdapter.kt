/*
 * Maps MarkMessageAsReadResponse to and from a JSON object holding one boolean, "markMsgAsRead",
 * which must be present and non-null when reading.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class MarkMessageAsReadResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MarkMessageAsReadResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("markMsgAsRead")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "markMsgAsRead")

    override fun fromJson(reader: JsonReader): MarkMessageAsReadResponse {
        var markMsgAsRead: Boolean? = null

        // For {"markMsgAsRead":true,"id":5} the flag becomes true and "id" is skipped; a later
        // duplicate key replaces the earlier value.
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> markMsgAsRead = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("markMsgAsRead", "markMsgAsRead", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // The local stays null only when the key never appeared, which is reported as a missing
        // property after the object closes.
        return MarkMessageAsReadResponse(
            markMsgAsRead = markMsgAsRead ?: throw JsonUtils.missingProperty(
                "markMsgAsRead",
                "markMsgAsRead",
                reader
            )
        )
    }

    /**
     * Writes exactly one field; a null response throws instead of producing JSON null.
     */
    override fun toJson(writer: JsonWriter, response: MarkMessageAsReadResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("markMsgAsRead")
        booleanAdapter.toJson(writer, response.markMsgAsRead)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MarkMessageAsReadResponse)"
}
