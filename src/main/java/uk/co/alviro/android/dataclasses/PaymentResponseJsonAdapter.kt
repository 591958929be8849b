/*
 * Reads and writes the PaymentResponse envelope, a JSON object with a required status string and a
 * required data object. Parsing the data object is handed to Moshi's adapter for
 * PaymentResponseData, so failures there surface from that adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

internal class PaymentResponseJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentResponse>() {

    private val options = JsonReader.Options.of("status", "data")
    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "status")
    /**
     * Nested adapter that converts the inner "data" object in both directions.
     */
    private val paymentResponseDataAdapter = moshi.adapter<PaymentResponseData>(PaymentResponseData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): PaymentResponse {
        var status: String? = null
        var data: PaymentResponseData? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                // The error names the property "data_" while the JSON key is "data". Either a JSON
                // null or an absent key makes the whole envelope fail.
                1 -> data = paymentResponseDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown top-level keys are consumed and discarded, leaving only status and
                    // data to build the result.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PaymentResponse(
                status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, response: PaymentResponse?) {
        if (response == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, response.status)

        writer.name("data")
        paymentResponseDataAdapter.toJson(writer, response.data)

        writer.endObject()
    }

    override fun toString(): String {
        // A capacity of 37 is 21 characters of prefix, plus 15 for "PaymentResponse", plus 1 for
        // ")".
        return buildString(37) {
            append("GeneratedJsonAdapter(")
            append("PaymentResponse")
            append(')')
        }
    }
}
