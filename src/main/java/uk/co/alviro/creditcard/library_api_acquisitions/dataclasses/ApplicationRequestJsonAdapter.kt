/*
 * Converts ApplicationRequest to and from a JSON object with the keys verificationId and ucli.
 * fromJson maps each key to an index in options and decodes it with a String or Boolean adapter.
 * Both values must be present and non-null, and the errors name the Kotlin property together with
 * its JSON key. toJson writes both keys in that order.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ApplicationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ApplicationRequest>() {

    /**
     * This list holds the JSON key verificationId rather than the property name, so selectName
     * matches the key as it appears in the input.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "verificationId",
        "ucli"
    )

    override fun fromJson(reader: JsonReader): ApplicationRequest {
        reader.beginObject()

        var threatMetrixVerificationID: String? = null
        var ucli: Boolean? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> threatMetrixVerificationID = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("threatMetrixVerificationID", "verificationId", reader)
                // ucli is a non-null Boolean, so "ucli":null throws here rather than defaulting to
                // false.
                1 -> ucli = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("ucli", "ucli", reader)
                -1 -> {
                    // Unknown keys are skipped whole, name first and then value, before the next
                    // key is read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        if (threatMetrixVerificationID == null) throw JsonUtils.missingProperty("threatMetrixVerificationID", "verificationId", reader)
        // For example, {"verificationId":"x"} leaves ucli null after the loop and throws here.
        if (ucli == null) throw JsonUtils.missingProperty("ucli", "ucli", reader)

        return ApplicationRequest(
            threatMetrixVerificationID,
            ucli
        )
    }

    override fun toJson(writer: JsonWriter, request: ApplicationRequest?) {
        // Null input throws, so use nullSafe() to write JSON null.
        if (request == null) throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("verificationId")
        stringAdapter.toJson(writer, request.threatMetrixVerificationID)
        writer.name("ucli")
        booleanAdapter.toJson(writer, request.ucli)
        writer.endObject()
    }

    override fun toString(): String {
        // 18 for the name plus 22 for the fixed text gives 40.
        val capacity = "ApplicationRequest".length + 22
        val builder = StringBuilder(capacity)
        return builder.append("GeneratedJsonAdapter(").append("ApplicationRequest").append(')').toString()
    }

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "threatMetrixVerificationID"
    )

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.java,
        emptySet(),
        "ucli"
    )
}
