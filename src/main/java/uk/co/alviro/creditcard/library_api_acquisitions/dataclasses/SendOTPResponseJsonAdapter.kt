/*
 * Converts SendOTPResponse to and from a JSON object with a required state key and an optional
 * subState string. The state value is read and written through an adapter that Moshi supplies for
 * SendOTPResponseState. fromJson skips unknown keys, throws if state is null or missing, and lets
 * subState be null or absent.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR [SendOTPResponse]. */
internal class SendOTPResponseJsonAdapter(moshi: Moshi) : JsonAdapter<SendOTPResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state", "subState")

    private val sendOTPResponseStateAdapter: JsonAdapter<SendOTPResponseState> = moshi.adapter(
        SendOTPResponseState::class.java, emptySet(), "state"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "subState"
    )

    override fun fromJson(reader: JsonReader): SendOTPResponse {
        reader.beginObject()
        var state: SendOTPResponseState? = null
        var subState: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // A null result from the state adapter throws at once, while a missing state key
                // is reported only after the object is closed.
                0 -> state = sendOTPResponseStateAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "state", "state", reader
                )
                // subState needs no check, since a JSON null or no key at all leaves it null.
                1 -> subState = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return SendOTPResponse(
            state = state ?: throw missingProperty("state", "state", reader),
            subState = subState
        )
    }

    override fun toJson(writer: JsonWriter, response: SendOTPResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        sendOTPResponseStateAdapter.toJson(writer, response.state)

        writer.name("subState")
        nullableStringAdapter.toJson(writer, response.subState)

        writer.endObject()
    }

    override fun toString(): String {
        // 37 matches the exact length: 21 + 15 + 1.
        return buildString(37) {
            append("GeneratedJsonAdapter(").append("SendOTPResponse").append(')')
        }
    }
}
