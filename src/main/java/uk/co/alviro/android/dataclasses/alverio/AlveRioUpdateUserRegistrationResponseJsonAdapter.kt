/*
 * Maps AlveRioUpdateUserRegistrationResponse to and from a JSON object whose only known key is
 * consentGiven. Unlike the request adapter, the boolean here goes through a boxed, nullable
 * adapter. As a result, JSON null, a missing key and an empty object all give consentGiven = null
 * rather than an error. Any other keys are read past and dropped.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class AlveRioUpdateUserRegistrationResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioUpdateUserRegistrationResponse>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("consentGiven")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "consentGiven")

    override fun toString(): String =
            "GeneratedJsonAdapter(${"AlveRioUpdateUserRegistrationResponse"})"

    override fun fromJson(reader: JsonReader): AlveRioUpdateUserRegistrationResponse {
        var consentGiven: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> consentGiven = nullableBooleanAdapter.fromJson(reader)

                else -> {
                    // An unmatched name is left unconsumed by selectName, so both skips are needed
                    // to move past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return AlveRioUpdateUserRegistrationResponse(
                consentGiven = consentGiven)
    }

    override fun toJson(writer: JsonWriter,
                        value_: AlveRioUpdateUserRegistrationResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("consentGiven")
        nullableBooleanAdapter.toJson(writer, value_.consentGiven)
        writer.endObject()
    }
}
