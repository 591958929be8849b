/*
 * Reads and writes UpdatePhoneRequest as a JSON object holding one "mobilePhone" string. Other
 * names are skipped while reading, and the object is built only if the field was found.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class UpdatePhoneRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePhoneRequest>() {

    /**
     * selectName returns 0 for "mobilePhone" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("mobilePhone")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "mobilePhone")

    override fun fromJson(reader: JsonReader): UpdatePhoneRequest {
        var mobilePhone: String? = null

        reader.beginObject()

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null result fails at once, and a second "mobilePhone" replaces the first.
                    mobilePhone = stringAdapter.fromJson(reader)
                    if (mobilePhone == null) {
                        throw JsonUtils.unexpectedNull("mobilePhone", "mobilePhone", reader)
                    }
                }
                -1 -> {
                    // The name must be skipped before its value, because selectName left it
                    // unread.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()

        // For example, {"other":"x"} ends the loop with mobilePhone still null and fails here.
        if (mobilePhone == null) {
            throw JsonUtils.missingProperty("mobilePhone", "mobilePhone", reader)
        }

        return UpdatePhoneRequest(mobilePhone)
    }

    override fun toJson(writer: JsonWriter, request: UpdatePhoneRequest?) {
        // Null input throws; callers needing JSON null must wrap this adapter with nullSafe().
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()

        writer.name("mobilePhone")
        stringAdapter.toJson(writer, request.mobilePhone)

        writer.endObject()
    }

    override fun toString(): String {
        // The capacity 40 is 21 + 18 + 1, exactly the length of the text.
        return buildString(40) {
            append("GeneratedJsonAdapter(").append("UpdatePhoneRequest").append(')')
        }
    }
}
