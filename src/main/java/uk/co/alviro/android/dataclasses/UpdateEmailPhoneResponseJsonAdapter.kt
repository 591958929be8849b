/*
 * Converts UpdateEmailPhoneResponse to and from a JSON object with a "status" string and a "data"
 * boolean, handing each value to a Moshi adapter. fromJson collects the fields as the reader
 * streams past them and only builds the object once both have been seen. toJson always writes
 * status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateEmailPhoneResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateEmailPhoneResponse>() {

    /**
     * Order matters here: selectName returns 0 for "status" and 1 for "data", which is what the
     * when branches below rely on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "status")

    private val booleanAdapter: JsonAdapter<Boolean> =
        moshi.adapter(Boolean::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): UpdateEmailPhoneResponse {
        var status: String? = null
        var data: Boolean? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // Names may come in any order. A repeated name overwrites the earlier value, so
            // {"data":false,"data":true} gives true.
            when (reader.selectName(options)) {
                0 -> {
                    status = stringAdapter.fromJson(reader)
                    if (status == null) {
                        throw JsonUtils.unexpectedNull("status", "status", reader)
                    }
                }
                1 -> {
                    data = booleanAdapter.fromJson(reader)
                    if (data == null) {
                        throw JsonUtils.unexpectedNull("data_", "data", reader)
                    }
                }
                -1 -> {
                    // selectName does not consume an unknown name, so both the name and its value
                    // are skipped. For example, {"status":"ok","data":true,"x":1} still yields
                    // ("ok", true).
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run after endObject, so the whole object is consumed before a missing field
        // is reported. {"status":"ok"} fails here on data.
        if (status == null) {
            throw JsonUtils.missingProperty("status", "status", reader)
        }

        if (data == null) {
            throw JsonUtils.missingProperty("data_", "data", reader)
        }

        return UpdateEmailPhoneResponse(status, data)
    }

    override fun toJson(writer: JsonWriter, response: UpdateEmailPhoneResponse?) {
        // A null response is rejected; to write null, wrap this adapter with nullSafe().
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("status")
        stringAdapter.toJson(writer, response.status)

        writer.name("data")
        booleanAdapter.toJson(writer, response.data)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 46 is the exact length of the text: 21 for the prefix, 24 for the name and
        // 1 for the closing parenthesis.
        return buildString(46) {
            append("GeneratedJsonAdapter(").append("UpdateEmailPhoneResponse").append(')')
        }
    }
}
