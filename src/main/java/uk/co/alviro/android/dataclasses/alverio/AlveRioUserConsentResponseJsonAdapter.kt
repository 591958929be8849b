/*
 * Converts AlveRioUserConsentResponse to and from a JSON object with the keys consent and
 * registrationDate. Both fields are read through nullable adapters, so neither a null nor an
 * absent key raises an error, and {} yields both fields null. registrationDate stays a plain
 * string and is not parsed as a date here. Unrecognized keys are skipped, and toJson hands both
 * fields to their adapters in a fixed order.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlveRioUserConsentResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioUserConsentResponse>() {
    /**
     * consent is index 0 and registrationDate is index 1 to match the when branches, so reordering
     * the names without the branches would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("consent",
            "registrationDate")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "consent")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "registrationDate")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AlveRioUserConsentResponse"})"

    override fun fromJson(reader: JsonReader): AlveRioUserConsentResponse {
        var consent: Boolean? = null
        var registrationDate: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consent = nullableBooleanAdapter.fromJson(reader)
                1 -> registrationDate = nullableStringAdapter.fromJson(reader)

                else -> {
                    // selectName returned -1 and left the name in place, so skip it and then its
                    // value.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AlveRioUserConsentResponse(
                consent = consent, registrationDate = registrationDate)
    }

    override fun toJson(writer: JsonWriter, value_: AlveRioUserConsentResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("consent")
        nullableBooleanAdapter.toJson(writer, value_.consent)
        writer.name("registrationDate")
        nullableStringAdapter.toJson(writer, value_.registrationDate)
        writer.endObject()
    }
}
