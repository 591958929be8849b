/*
 * Converts a GetPaymentStatusRequest to and from a JSON object holding one required paymentId
 * string. fromJson skips every other key, keeps the last paymentId if the key repeats, and fails
 * when the key is null or absent. toJson writes only that key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GetPaymentStatusRequestJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentStatusRequest>() {
    private val options: JsonReader.Options =
            JsonReader.Options.of("paymentId")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentId")

    /**
     * 45 matches the output length: 21 prefix characters, 23 for the type name and the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("GetPaymentStatusRequest").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPaymentStatusRequest {
        var paymentId: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("paymentId", "paymentId", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // For input {}, the loop ends with paymentId still null, so the constructor call below
        // throws a missing-property error that names paymentId.
        reader.endObject()
        return GetPaymentStatusRequest(
                paymentId = paymentId ?: throw JsonUtils.missingProperty("paymentId", "paymentId",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPaymentStatusRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.endObject()
    }
}
