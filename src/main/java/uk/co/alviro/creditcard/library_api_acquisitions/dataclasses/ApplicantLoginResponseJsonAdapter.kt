/*
 * Converts ApplicantLoginResponse to and from a JSON object. fromJson reads the keys once, maps
 * each key to a field by its index in options and decodes the value with a field adapter taken
 * from the Moshi instance at construction. A JSON null in a required field fails at once, while an
 * absent required key fails only after the object closes. toJson writes all five keys in a fixed
 * order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicantLoginResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicantLoginResponse>() {

    /**
     * The position of each name is its branch number in fromJson, so this list and the when must
     * change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "state",
        "subState",
        "applicant",
        "eligibility",
        "analyticsIdentifier"
    )

    override fun fromJson(reader: JsonReader): ApplicantLoginResponse {
        reader.beginObject()

        var state: String? = null
        var subState: String? = null
        var applicant: CompletedApplicantData? = null
        var eligibility: RetrievedEligibilityResponse? = null
        var analyticsIdentifier: String? = null

        // Repeated keys overwrite earlier ones: {"state":"A","state":"B"} leaves state as B.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> state = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("state", "state", reader)
                // Unlike state, a JSON null here is stored, with the same result as an absent key.
                1 -> subState = nullableStringAdapter.fromJson(reader)
                2 -> applicant = completedApplicantDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("applicant", "applicant", reader)
                3 -> eligibility = retrievedEligibilityResponseAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("eligibility", "eligibility", reader)
                4 -> analyticsIdentifier = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // selectName gives -1 for any other key, and skipping both the name and the
                    // value keeps the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // These checks run after endObject, so {"applicant":{},"eligibility":{}} fails here for
        // state.
        if (state == null) throw JsonUtils.missingProperty("state", "state", reader)
        if (applicant == null) throw JsonUtils.missingProperty("applicant", "applicant", reader)
        if (eligibility == null) throw JsonUtils.missingProperty("eligibility", "eligibility", reader)

        return ApplicantLoginResponse(
            state,
            subState,
            applicant,
            eligibility,
            analyticsIdentifier
        )
    }

    override fun toJson(writer: JsonWriter, response: ApplicantLoginResponse?) {
        // Null input throws, so callers that need JSON null must wrap this adapter with
        // nullSafe().
        if (response == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("state")
        stringAdapter.toJson(writer, response.state)
        writer.name("subState")
        nullableStringAdapter.toJson(writer, response.subState)
        writer.name("applicant")
        completedApplicantDataAdapter.toJson(writer, response.applicant)
        writer.name("eligibility")
        retrievedEligibilityResponseAdapter.toJson(writer, response.eligibility)
        writer.name("analyticsIdentifier")
        nullableStringAdapter.toJson(writer, response.analyticsIdentifier)
        writer.endObject()
    }

    override fun toString(): String {
        // 22 is the 21 characters of GeneratedJsonAdapter( plus the closing ')', so the
        // 44-character result fits exactly.
        val capacity = "ApplicantLoginResponse".length + 22
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("ApplicantLoginResponse").append(')').toString()
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "state"
    )

    /**
     * This uses the same String type as stringAdapter, and only the declared nullability differs,
     * so its results skip the null check.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "subState"
    )

    private val completedApplicantDataAdapter: JsonAdapter<CompletedApplicantData> = moshi.adapter(
        CompletedApplicantData::class.java,
        emptySet(),
        "applicant"
    )

    private val retrievedEligibilityResponseAdapter: JsonAdapter<RetrievedEligibilityResponse?> = moshi.adapter(
        RetrievedEligibilityResponse::class.java,
        emptySet(),
        "eligibility"
    )
}
