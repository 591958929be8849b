/*
 * Converts UpdateDirectDebitRequest to and from a JSON object with the single key
 * updateDirectDebitData. The value of that key is passed to the UpdateDirectDebitData adapter that
 * is fetched from Moshi when this adapter is built. Reading ignores any other key and throws if
 * the key is missing or null. Writing always emits that one key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class UpdateDirectDebitRequestJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitRequest>() {

    /**
     * selectName returns 0 for updateDirectDebitData and -1 for any other name.
     */
    private val options = JsonReader.Options.of("updateDirectDebitData")
    /**
     * Moshi resolves this to the data class's own adapter, so the nested object must also carry
     * all four of its fields.
     */
    private val updateDirectDebitDataAdapter = moshi.adapter<UpdateDirectDebitData>(UpdateDirectDebitData::class.java,
        emptySet(), "updateDirectDebitData")

    /**
     * 46 is a 21-character prefix plus a 24-character class name plus the closing parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitRequest {
        var updateDirectDebitData: UpdateDirectDebitData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> updateDirectDebitData =
                    updateDirectDebitDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("updateDirectDebitData",
                        "updateDirectDebitData", reader)
                -1 -> {
                    // The unknown name is skipped along with its whole value, including any nested
                    // object, which leaves the reader at the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return UpdateDirectDebitRequest(
            updateDirectDebitData ?: throw JsonUtils.missingProperty("updateDirectDebitData",
                "updateDirectDebitData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: UpdateDirectDebitRequest?) {
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("updateDirectDebitData")
        updateDirectDebitDataAdapter.toJson(writer, request.updateDirectDebitData)
        writer.endObject()
    }
}
