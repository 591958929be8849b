/*
 * Converts UpdateDirectDebitResponse to and from a JSON object with the keys status and data. A
 * String adapter and a DDUpdateResponseData adapter are fetched from Moshi once and reused in both
 * directions. fromJson fills nullable locals, ignores unknown keys and throws when either key is
 * missing or null. toJson writes status and then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class UpdateDirectDebitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitResponse>() {

    /**
     * Index 0 is status and index 1 is data, matching the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "status",
        "data"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "status")
    private val dDUpdateResponseDataAdapter = moshi.adapter<DDUpdateResponseData>(DDUpdateResponseData::class.java,
        emptySet(), "data")

    /**
     * 47 is a 21-character prefix plus a 25-character class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitResponse").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitResponse {
        var status: String? = null
        var data: DDUpdateResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status =
                    stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status",
                        "status", reader)
                1 -> data = dDUpdateResponseDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
                    "data", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The response is built only after endObject, so a body that holds only status fails at
        // the check for data.
        return UpdateDirectDebitResponse(
            status ?: throw JsonUtils.missingProperty("status", "status", reader),
            data ?: throw JsonUtils.missingProperty("data_",
                "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: UpdateDirectDebitResponse?) {
        // A caller that needs to write a null response must wrap this adapter with nullSafe, as
        // the message says.
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)
        writer.name("data")
        dDUpdateResponseDataAdapter.toJson(writer, response.data)
        writer.endObject()
    }
}
