/*
 * Converts AlveRioUpdateUserRegistrationRequestData to and from a JSON object with Moshi. fromJson
 * walks the object's keys and matches each against options by index, so the when branches must
 * stay in the same order as the names. Unknown keys are skipped. A JSON null for consentGiven
 * throws at once, while a missing consentGiven throws only after the object is closed. toJson
 * passes consentGiven and then accountNumber to their adapters.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * Reads and writes AlveRioUpdateUserRegistrationRequestData; consentGiven is required and
 * accountNumber is optional.
 */
class AlveRioUpdateUserRegistrationRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioUpdateUserRegistrationRequestData>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("consentGiven", "accountNumber")

    /**
     * Not a nullable adapter, so the null check on read sits at the call site below.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java,
            emptySet(), "consentGiven")

    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "accountNumber")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AlveRioUpdateUserRegistrationRequestData"})"

    override fun fromJson(reader: JsonReader): AlveRioUpdateUserRegistrationRequestData {
        var consentGiven: Boolean? = null
        var accountNumber: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here fails straight away instead of being treated as an absent key.
                0 -> consentGiven = booleanAdapter.fromJson(reader) ?: throw
                        JsonUtils.unexpectedNull("consentGiven", "consentGiven", reader)

                // A JSON null and a missing key both leave accountNumber null, so the two cases
                // can't be told apart after reading.
                1 -> accountNumber = nullableStringAdapter.fromJson(reader)

                else -> {
                    // selectName returns -1 without consuming an unmatched name, so the name and
                    // its value must both be skipped to reach the next pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: {"accountNumber":"x"} reaches here with consentGiven still null, so
        // missingProperty is thrown and no object is built.
        return AlveRioUpdateUserRegistrationRequestData(
                consentGiven = consentGiven ?: throw JsonUtils.missingProperty("consentGiven",
                        "consentGiven", reader),
                accountNumber = accountNumber)
    }

    override fun toJson(writer: JsonWriter,
                        value_: AlveRioUpdateUserRegistrationRequestData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consentGiven")
        booleanAdapter.toJson(writer, value_.consentGiven)
        writer.name("accountNumber")
        nullableStringAdapter.toJson(writer, value_.accountNumber)
        writer.endObject()
    }
}
