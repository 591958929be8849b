/*
 * Converts MakeCardDefaultRequestData to and from a JSON object whose one field, "token", holds a
 * string; reading requires that field to be present and non-null, and unknown fields are ignored.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class MakeCardDefaultRequestDataJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MakeCardDefaultRequestData>() {
    /**
     * selectName returns the index of a matching name here (0 for "token") or -1 for any other
     * key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("token")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "token")

    override fun fromJson(reader: JsonReader): MakeCardDefaultRequestData {
        var token: String? = null

        reader.beginObject()
        // For {"token":"abc","extra":1}, "token" sets the value and "extra" is skipped along with
        // its value; a repeated "token" overwrites the earlier one.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> token = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("token", "token", reader)

                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent token is reported only after the whole object has been consumed.
        return MakeCardDefaultRequestData(
            token = token ?: throw JsonUtils.missingProperty("token", "token", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: MakeCardDefaultRequestData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, data.token)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(MakeCardDefaultRequestData)"
}
