/*
 * Maps GetPaymentStatusData to and from a JSON object of four strings and one number. A single
 * String adapter serves paymentId, status, paymentReference and paymentDate, and a primitive
 * double adapter serves amount. fromJson collects each field in a nullable local while it scans
 * keys in any order and skips unknown ones. It builds the object only once the reader has closed
 * it, and every field is required. toJson emits the five keys in the order listed in options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class GetPaymentStatusDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetPaymentStatusData>() {
    /**
     * selectName returns each key's position in this list, from 0 for paymentId through 4 for
     * amount, and the when branches in fromJson rely on those numbers.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("paymentId", "status", "paymentReference", "paymentDate", "amount")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
        emptySet(), "paymentId")

    /**
     * The adapter is looked up for the primitive double type rather than the boxed Double.
     */
    private val doubleAdapter: JsonAdapter<Double> =
            moshi.adapter(Double::class.javaPrimitiveType!!, emptySet(), "amount")

    /**
     * 42 equals the length of the result: 21 prefix characters, 20 for the type name and one
     * parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("GetPaymentStatusData").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPaymentStatusData {
        var paymentId: String? = null
        var status: String? = null
        var paymentReference: String? = null
        var paymentDate: String? = null
        var amount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // If the same key appears twice, the later value replaces the earlier one.
                0 -> paymentId = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("paymentId", "paymentId", reader)
                1 -> status = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                2 -> paymentReference = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("paymentReference", "paymentReference",
                                reader)
                3 -> paymentDate = stringAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("paymentDate", "paymentDate", reader)
                4 -> amount = doubleAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("amount", "amount", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A local that is still null here means its key never appeared. For example,
        // {"paymentId":"a"} fails on status, because arguments are checked in order and status is
        // the first one missing.
        return GetPaymentStatusData(
                paymentId = paymentId ?: throw JsonUtils.missingProperty("paymentId", "paymentId",
                        reader),
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                paymentReference = paymentReference ?: throw JsonUtils.missingProperty(
                        "paymentReference", "paymentReference", reader),
                paymentDate = paymentDate ?: throw JsonUtils.missingProperty("paymentDate",
                        "paymentDate", reader),
                amount = amount ?: throw JsonUtils.missingProperty("amount", "amount", reader)
        )
    }

    /**
     * Extra keys that fromJson skipped are not kept, so they are lost when a value is read and
     * then written again.
     */
    override fun toJson(writer: JsonWriter, value: GetPaymentStatusData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paymentId")
        stringAdapter.toJson(writer, value.paymentId)
        writer.name("status")
        stringAdapter.toJson(writer, value.status)
        writer.name("paymentReference")
        stringAdapter.toJson(writer, value.paymentReference)
        writer.name("paymentDate")
        stringAdapter.toJson(writer, value.paymentDate)
        writer.name("amount")
        doubleAdapter.toJson(writer, value.amount)
        writer.endObject()
    }
}
