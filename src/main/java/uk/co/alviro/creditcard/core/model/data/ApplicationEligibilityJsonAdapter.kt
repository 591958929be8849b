/*
 * Reads and writes an ApplicationEligibility as a JSON object with one "data" key, handing the
 * nested value to the EligibilityEnquiryResponse adapter from the supplied Moshi. fromJson
 * requires that key with a non-null value and ignores any other keys. toJson refuses a null
 * wrapper.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.`internal`.Util.missingProperty
import com.squareup.moshi.`internal`.Util.unexpectedNull

import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.EligibilityEnquiryResponse

class ApplicationEligibilityJsonAdapter(moshi: Moshi) : JsonAdapter<ApplicationEligibility>() {

    private val options: JsonReader.Options = JsonReader.Options.of("data")

    private val eligibilityEnquiryResponseAdapter: JsonAdapter<EligibilityEnquiryResponse> =
        moshi.adapter(EligibilityEnquiryResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): ApplicationEligibility {

        // Stays null until the key is seen; a missing key ends in missingProperty after the object
        // closes, while an explicit null fails earlier through unexpectedNull.
        var data: EligibilityEnquiryResponse? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> data = eligibilityEnquiryResponseAdapter.fromJson(reader)
                    ?: throw unexpectedNull("data_", "data", reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Both skips are needed, first the name and then its value, so the reader ends
                    // up positioned at the next key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ApplicationEligibility(
            data = data ?: throw missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: ApplicationEligibility?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("data")
        eligibilityEnquiryResponseAdapter.toJson(writer, value.data)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(ApplicationEligibility)"
    }
}
