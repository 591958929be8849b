/*
 * Converts UpdateDirectDebitData to and from a JSON object whose four keys match its property
 * names. The constructor fetches the delegate adapters from Moshi once, and both directions reuse
 * them; one String adapter serves both text fields. Reading stores each known key in a nullable
 * local, skips unknown keys and builds the data class only after the object closes, so every key
 * must be present and non-null. Writing emits all four keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class UpdateDirectDebitDataJsonAdapter(moshi: Moshi) : JsonAdapter<UpdateDirectDebitData>() {

    /**
     * The order here fixes the indexes that selectName returns, from 0 for bankAccountNumber to 3
     * for otherAmount, which match the when branches in fromJson.
     */
    private val options = JsonReader.Options.of(
        "bankAccountNumber",
        "sortCode",
        "amountType",
        "otherAmount"
    )
    private val stringAdapter = moshi.adapter<String>(String::class.java,
        emptySet(), "bankAccountNumber")
    private val amountTypeAdapter = moshi.adapter<AmountType>(AmountType::class.java,
        emptySet(), "amountType")
    /**
     * javaPrimitiveType asks Moshi for the primitive double adapter, because otherAmount is a
     * non-null Double.
     */
    private val doubleAdapter = moshi.adapter<Double>(Double::class.javaPrimitiveType,
        emptySet(), "otherAmount")

    /**
     * The capacity of 43 is the exact length of the result: 21 characters of prefix, 21 of class
     * name and one closing parenthesis.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpdateDirectDebitData").append(')')
    }

    override fun fromJson(reader: JsonReader): UpdateDirectDebitData {
        var bankAccountNumber: String? = null
        var sortCode: String? = null
        var amountType: AmountType? = null
        var otherAmount: Double? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one. The order of
            // keys in the input does not matter.
            when (reader.selectName(options)) {
                0 -> bankAccountNumber =
                    stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("bankAccountNumber",
                        "bankAccountNumber", reader)
                1 -> sortCode = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("sortCode",
                    "sortCode", reader)
                2 -> amountType =
                    amountTypeAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("amountType",
                        "amountType", reader)
                3 -> otherAmount = doubleAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("otherAmount",
                    "otherAmount", reader)
                -1 -> {
                    // An unknown key is consumed as its name and then its value, so the loop stays
                    // aligned on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the input is reported here, after the whole object has been read.
        return UpdateDirectDebitData(
            bankAccountNumber ?: throw JsonUtils.missingProperty("bankAccountNumber",
                "bankAccountNumber", reader),
            sortCode ?: throw JsonUtils.missingProperty("sortCode", "sortCode", reader),
            amountType ?: throw JsonUtils.missingProperty("amountType", "amountType", reader),
            otherAmount ?: throw JsonUtils.missingProperty("otherAmount", "otherAmount", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: UpdateDirectDebitData?) {
        if (data == null) {
            // A null value is rejected here, so writing a JSON null needs a nullSafe wrapper.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("bankAccountNumber")
        stringAdapter.toJson(writer, data.bankAccountNumber)
        writer.name("sortCode")
        stringAdapter.toJson(writer, data.sortCode)
        writer.name("amountType")
        amountTypeAdapter.toJson(writer, data.amountType)
        writer.name("otherAmount")
        doubleAdapter.toJson(writer, data.otherAmount)
        writer.endObject()
    }
}
