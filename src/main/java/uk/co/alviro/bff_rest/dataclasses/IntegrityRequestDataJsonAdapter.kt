/*
 * Converts IntegrityRequestData to and from a JSON object with the keys token, nonce and
 * packageName, which match the property names. A single String adapter handles all three values,
 * and each is required: an explicit null fails while reading, and a missing key fails after the
 * object is closed. Unknown keys are skipped, and toJson writes the three keys in a fixed order.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class IntegrityRequestDataJsonAdapter(moshi: Moshi) : JsonAdapter<IntegrityRequestData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("token", "nonce", "packageName")

    /**
     * Although it is requested under the name token, this non-null adapter is reused for nonce and
     * packageName as well.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "token")

    override fun fromJson(reader: JsonReader): IntegrityRequestData {
        var tokenValue: String? = null
        var nonceValue: String? = null
        var packageNameValue: String? = null
        reader.beginObject()
        // The loop ends at the closing brace, and a key repeated in the input keeps its last
        // value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> tokenValue = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("token",
                    "token", reader)
                1 -> nonceValue = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("nonce",
                    "nonce", reader)
                2 -> packageNameValue = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("packageName",
                    "packageName", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If several keys are missing, the exception names the first one in the order token,
        // nonce, packageName.
        return IntegrityRequestData(
            tokenValue ?: throw JsonUtils.missingProperty("token", "token", reader),
            nonceValue ?: throw JsonUtils.missingProperty("nonce", "nonce", reader),
            packageNameValue ?: throw JsonUtils.missingProperty("packageName", "packageName", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: IntegrityRequestData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("token")
        stringAdapter.toJson(writer, value.token)
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("packageName")
        stringAdapter.toJson(writer, value.packageName)
        writer.endObject()
    }

    /**
     * Capacity 42 equals the length of GeneratedJsonAdapter(IntegrityRequestData).
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("IntegrityRequestData").append(')')
    }
}
