/*
 * Converts RefreshAcquisitionTokenResponse to and from a JSON object whose one required key,
 * state, holds a string. fromJson ignores any other key and fails if state is null or absent, and
 * toJson writes only that key.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR [RefreshAcquisitionTokenResponse]. */
internal class RefreshAcquisitionTokenResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<RefreshAcquisitionTokenResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("state")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "state")

    override fun fromJson(reader: JsonReader): RefreshAcquisitionTokenResponse {
        reader.beginObject()
        var state: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                // An explicit null for state throws here, while a missing key is caught after the
                // loop. If the state key repeats, the last value is kept.
                0 -> state = stringAdapter.fromJson(reader)
                    ?: throw unexpectedNull(
                        "state",
                        "state",
                        reader
                    )
            }
        }
        reader.endObject()
        return RefreshAcquisitionTokenResponse(
            state = state ?: throw missingProperty("state", "state", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: RefreshAcquisitionTokenResponse?) {
        if (response == null) {
            // Null responses are refused rather than written as JSON null, so callers that need
            // that must use a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, response.state)

        writer.endObject()
    }

    override fun toString(): String {
        // 53 equals the built string's length: 21 + 31 + 1.
        return buildString(53) {
            append("GeneratedJsonAdapter(").append("RefreshAcquisitionTokenResponse").append(')')
        }
    }
}
