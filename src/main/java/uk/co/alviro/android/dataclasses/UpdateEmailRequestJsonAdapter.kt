/*
 * Reads and writes UpdateEmailRequest as a JSON object holding one "emailAddress" string. Reading
 * loops over the object's names and keeps only that field, then requires it. Writing emits exactly
 * that one name and value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdateEmailRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateEmailRequest>() {

    /**
     * selectName returns 0 for "emailAddress" and -1 for any other name.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("emailAddress")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "emailAddress")

    override fun fromJson(reader: JsonReader): UpdateEmailRequest {
        var emailAddress: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            // If "emailAddress" appears twice, the last value wins.
            when (reader.selectName(options)) {
                0 -> {
                    emailAddress = stringAdapter.fromJson(reader)
                    if (emailAddress == null) {
                        throw JsonUtils.unexpectedNull("emailAddress", "emailAddress", reader)
                    }
                }
                -1 -> {
                    // An unmatched name is still unread at this point, so skipName and then
                    // skipValue are needed to move past the whole pair.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // An object without the field, such as {}, gets past the loop and fails here, once
        // endObject has been read.
        if (emailAddress == null) {
            throw JsonUtils.missingProperty("emailAddress", "emailAddress", reader)
        }

        return UpdateEmailRequest(emailAddress)
    }

    override fun toJson(writer: JsonWriter, request: UpdateEmailRequest?) {
        // A null request is refused instead of being written as JSON null; nullSafe() gives that
        // behaviour.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("emailAddress")
        stringAdapter.toJson(writer, request.emailAddress)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 40 equals 21 + 18 + 1, the length of the resulting text.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UpdateEmailRequest").append(')')
        }
    }
}
