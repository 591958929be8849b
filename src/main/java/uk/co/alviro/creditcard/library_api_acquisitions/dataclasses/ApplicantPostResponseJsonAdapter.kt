/*
 * Converts ApplicantPostResponse to and from a JSON object. fromJson matches each key to an index
 * in options and decodes the value with one of two String adapters. It rejects a null or missing
 * state or analyticsIdentifier, while subState may be null or absent. toJson writes the three keys
 * in a fixed order, and unknown input keys are skipped.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicantPostResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantPostResponse>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "state",
        "subState",
        "analyticsIdentifier"
    )

    override fun fromJson(reader: JsonReader): ApplicantPostResponse {
        reader.beginObject()

        var state: String? = null
        var subState: String? = null
        var analyticsIdentifier: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state", "state", reader)
                1 -> subState = nullableStringAdapter.fromJson(reader)
                // analyticsIdentifier shares the non-null adapter with state, so a JSON null
                // throws here, unlike for subState.
                2 -> analyticsIdentifier = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("analyticsIdentifier", "analyticsIdentifier", reader)
                -1 -> {
                    // Unmatched keys (-1) skip the name and then the value, so the loop continues
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (state == null) throw JsonUtils.missingProperty("state", "state", reader)
        // For example, {"state":"A"} passes the loop but throws here because analyticsIdentifier
        // is absent.
        if (analyticsIdentifier == null) throw JsonUtils.missingProperty("analyticsIdentifier", "analyticsIdentifier", reader)

        return ApplicantPostResponse(
            state,
            subState,
            analyticsIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, response: ApplicantPostResponse?) {
        // Null input throws, and JSON null output needs the nullSafe() wrapper.
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, response.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, response.subState)
        writer.name("analyticsIdentifier")
        stringAdapter.toJson(writer, response.analyticsIdentifier)
        writer.endObject()
    }

    override fun toString(): String {
        // 21 for the name plus 22 for the fixed text gives 43.
        val capacity = "ApplicantPostResponse".length + 22
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("ApplicantPostResponse").append(')').toString()
    }

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "state"
        )

    /**
     * It is built from the same String type as stringAdapter, and the nullable type lets subState
     * keep a null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "subState"
        )
}
