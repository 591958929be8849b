/*
 * Reads and writes a one-field JSON object whose success flag maps to AlveRioRegisterUserResponse.
 * A primitive Boolean adapter from Moshi handles the value. fromJson skips unknown keys and fails
 * when success is missing or null, and toJson always writes the single key.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.io.IOException
import com.squareup.moshi.internal.Util as JsonUtils

class AlveRioRegisterUserResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AlveRioRegisterUserResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("success")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
        emptySet(), "success")

    override fun toString(): String = buildString(53) {
        append("GeneratedJsonAdapter(").append("AlveRioRegisterUserResponse")
            .append(')')
    }

    override fun fromJson(reader: JsonReader): AlveRioRegisterUserResponse {
        reader.beginObject()
        // Stays null until success is read, which lets the constructor call below tell an absent
        // key apart from false.
        var success: Boolean? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    success = booleanAdapter.fromJson(reader)
                    if (success == null) {
                        throw JsonUtils.unexpectedNull("success", "success", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"success":true,"extra":1} yields success true with extra skipped, while {}
        // throws missingProperty.
        return AlveRioRegisterUserResponse(
            success = success ?: throw JsonUtils.missingProperty("success", "success", reader)
        )
    }

    @Throws(IOException::class)
    override fun toJson(writer: JsonWriter, value_: AlveRioRegisterUserResponse?) {
        // Null input is refused rather than written as JSON null; wrapping the adapter with
        // nullSafe() is the way to accept it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable " +
                    "values.")
        }
        writer.beginObject()
        writer.name("success")
        booleanAdapter.toJson(writer, value_.success)
        writer.endObject()
    }
}
