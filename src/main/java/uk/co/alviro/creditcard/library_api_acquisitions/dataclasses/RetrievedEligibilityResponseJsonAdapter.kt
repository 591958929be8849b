/*
 * Converts RetrievedEligibilityResponse to and from a JSON object with two float keys, apr and
 * creditLimit, a nullable string applicationRef and a boolean isApplicantOver75. fromJson reads
 * keys in any order and skips unknown ones. It requires the float and boolean keys to be present
 * and non-null, while applicationRef may be null or absent. toJson emits the four keys in
 * declaration order, and one float adapter serves both apr and creditLimit.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

/** ADAPTER FOR [RetrievedEligibilityResponse]. */
internal class RetrievedEligibilityResponseJsonAdapter(moshi: Moshi) : JsonAdapter<RetrievedEligibilityResponse>() {
    /**
     * Branch numbers in fromJson follow this order: 0 apr, 1 creditLimit, 2 applicationRef, 3
     * isApplicantOver75.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "apr", "creditLimit", "applicationRef", "isApplicantOver75"
    )

    private val floatAdapter: JsonAdapter<Float> = moshi.adapter(Float::class.java, emptySet(), "apr")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "applicationRef"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java, emptySet(), "isApplicantOver75"
    )

    override fun fromJson(reader: JsonReader): RetrievedEligibilityResponse {
        reader.beginObject()
        var apr: Float? = null
        var creditLimit: Float? = null
        var applicationRef: String? = null
        var isApplicantOver75: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> apr = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "apr", "apr", reader
                )
                1 -> creditLimit = floatAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "creditLimit", "creditLimit", reader
                )
                // There is no null check here, because a JSON null and a missing key both leave
                // applicationRef null, which the constructor accepts.
                2 -> applicationRef = nullableStringAdapter.fromJson(reader)
                3 -> isApplicantOver75 = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                    "isApplicantOver75", "isApplicantOver75", reader
                )
            }
        }
        reader.endObject()
        // Example: {"apr": 19.9, "creditLimit": 1200} passes the first two checks and then throws
        // a missing-property error for isApplicantOver75, because only applicationRef may be left
        // unset.
        return RetrievedEligibilityResponse(
            apr = apr ?: throw missingProperty("apr", "apr", reader),
            creditLimit = creditLimit ?: throw missingProperty("creditLimit", "creditLimit", reader),
            applicationRef = applicationRef,
            isApplicantOver75 = isApplicantOver75 ?: throw missingProperty(
                "isApplicantOver75", "isApplicantOver75", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, response: RetrievedEligibilityResponse?) {
        if (response == null) {
            // Refusing null keeps the adapter from writing a top-level JSON null, and nullSafe()
            // is the way to allow it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("apr")
        floatAdapter.toJson(writer, response.apr)

        writer.name("creditLimit")
        floatAdapter.toJson(writer, response.creditLimit)

        writer.name("applicationRef")
        nullableStringAdapter.toJson(writer, response.applicationRef)

        writer.name("isApplicantOver75")
        booleanAdapter.toJson(writer, response.isApplicantOver75)

        writer.endObject()
    }

    override fun toString(): String {
        // 50 matches the exact length: 21 + 28 + 1.
        return buildString(50) {
            append("GeneratedJsonAdapter(").append("RetrievedEligibilityResponse").append(')')
        }
    }
}
