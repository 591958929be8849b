/*
 * Reads and writes CardFreezeUnfreezeData as a JSON object holding "cardNumber" and
 * "isCardFrozen", using a String adapter and a Boolean adapter fetched from Moshi when this
 * adapter is built. fromJson collects values into nullable locals while scanning names, and skips
 * any unrecognised name together with its value. Only after endObject does it check that both
 * values were present. toJson needs a non-null value and writes the two members in declaration
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.internal.Util as JsonUtils
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused", "Deprecation", "DuplicatedCode")
class CardFreezeUnfreezeDataJsonAdapter(moshi: Moshi) : JsonAdapter<CardFreezeUnfreezeData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "isCardFrozen")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "cardNumber")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "isCardFrozen")
    override fun fromJson(reader: JsonReader): CardFreezeUnfreezeData {
        var cardNumber: String? = null
        var isCardFrozen: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName maps each name to its index in options, or to -1 for any other name; if a
            // name repeats, the later value overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> cardNumber = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("cardNumber", "cardNumber", reader)
                1 -> isCardFrozen = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isCardFrozen", "isCardFrozen", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: the input {"cardNumber":"x"} leaves isCardFrozen null, so this construction
        // throws a missing-property error for isCardFrozen.
        return CardFreezeUnfreezeData(
                cardNumber = cardNumber ?: throw JsonUtils.missingProperty("cardNumber", "cardNumber", reader),
                isCardFrozen = isCardFrozen ?: throw JsonUtils.missingProperty("isCardFrozen", "isCardFrozen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, data: CardFreezeUnfreezeData?) {
        if (data == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, data.cardNumber)
        writer.name("isCardFrozen")
        booleanAdapter.toJson(writer, data.isCardFrozen)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CardFreezeUnfreezeData"})"
}
