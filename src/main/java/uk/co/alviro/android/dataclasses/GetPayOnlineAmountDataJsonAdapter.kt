/*
 * Converts a GetPayOnlineAmountData to and from a JSON object with the keys nextPaymentDueDate and
 * amounts. fromJson walks the object once, matches each key against options and hands its value to
 * the String or List<PayOnlineAmount> adapter fetched from Moshi at construction. toJson writes
 * both keys in a fixed order with the same adapters. Only amounts is required, so the date may be
 * absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

class GetPayOnlineAmountDataJsonAdapter(moshi: Moshi) : JsonAdapter<GetPayOnlineAmountData>() {
    /**
     * The order of this list sets what selectName returns: 0 for nextPaymentDueDate and 1 for
     * amounts.
     */
    private val options: JsonReader.Options =
            JsonReader.Options.of("nextPaymentDueDate", "amounts")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "nextPaymentDueDate")

    private val listOfPayOnlineAmountAdapter: JsonAdapter<List<PayOnlineAmount>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, PayOnlineAmount::class.java),
                    emptySet(), "amounts")

    /**
     * Capacity 44 is the exact length of the result: 21 characters of prefix, 22 of type name and
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("GetPayOnlineAmountData").append(')')
    }

    override fun fromJson(reader: JsonReader): GetPayOnlineAmountData {
        var nextPaymentDueDate: String? = null
        var amounts: List<PayOnlineAmount>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> nextPaymentDueDate = nullableStringAdapter.fromJson(reader)
                // A repeated key overwrites the earlier value, so the last amounts wins; a JSON
                // null here fails at once, while a missing key fails only after endObject.
                1 -> amounts = listOfPayOnlineAmountAdapter.fromJson(reader)
                        ?: throw JsonUtils.unexpectedNull("amounts", "amounts", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return GetPayOnlineAmountData(
                nextPaymentDueDate = nextPaymentDueDate,
                amounts = amounts ?: throw JsonUtils.missingProperty("amounts", "amounts", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: GetPayOnlineAmountData?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nextPaymentDueDate")
        // A null date still goes through the writer, so whether the pair appears in the output
        // follows the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value.nextPaymentDueDate)
        writer.name("amounts")
        listOfPayOnlineAmountAdapter.toJson(writer, value.amounts)
        writer.endObject()

    }
}
