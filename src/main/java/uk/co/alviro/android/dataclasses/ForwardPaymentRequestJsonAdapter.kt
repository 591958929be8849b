/*
 * Converts a ForwardPaymentRequest to and from a JSON object holding one string field, "value",
 * through Moshi. The String adapter is looked up once at construction and used for reading and
 * writing. Reading skips unknown keys and rejects a null or missing "value".
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ForwardPaymentRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ForwardPaymentRequest>() {

    /**
     * The capacity 43 is the exact output length: 21 characters for "GeneratedJsonAdapter(", 21
     * for the type name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(")
        append("ForwardPaymentRequest")
        append(')')
    }

    /**
     * selectName returns 0 when the key is "value" and -1 for any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "value")

    override fun fromJson(reader: JsonReader): ForwardPaymentRequest {
        reader.beginObject()

        var value_: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown keys are consumed with their values so the loop can move on to the
                    // next key.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> {
                    value_ = stringAdapter.fromJson(reader)
                    value_
                        ?: throw JsonUtils.unexpectedNull("value__", "value", reader)
                }
            }
        }
        reader.endObject()
        // A "value" key that never appeared leaves value_ null, and this throws instead of
        // building an incomplete request.
        return ForwardPaymentRequest(
            value = value_
                ?: throw JsonUtils.missingProperty("value__", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, request: ForwardPaymentRequest?) {
        // This adapter cannot write a null request; wrapping it with nullSafe() makes it write
        // JSON null instead.
        request ?: throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, request.value)
        writer.endObject()
    }
}
