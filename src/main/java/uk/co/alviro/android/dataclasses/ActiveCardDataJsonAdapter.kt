/*
 * Maps ActiveCardData to and from a JSON object with four required keys: the string "cardNumber"
 * and the booleans "isPrimary", "isPendingActivation" and "isFrozen". One string adapter and one
 * boolean adapter, both obtained from the given Moshi, handle every value, and the boolean adapter
 * is reused for all three flags. fromJson fills a nullable local for each key and constructs the
 * object after the JSON object ends, throwing if any value is JSON null or any key is absent.
 * toJson writes the keys in the same order as options.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class ActiveCardDataJsonAdapter(moshi: Moshi) : JsonAdapter<ActiveCardData>() {
    private val options: JsonReader.Options = JsonReader.Options.of("cardNumber", "isPrimary", "isPendingActivation", "isFrozen")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "cardNumber")
    /**
     * Built for the primitive boolean type and shared by the three boolean keys.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType!!, emptySet(), "isPrimary")

    override fun fromJson(reader: JsonReader): ActiveCardData {
        reader.beginObject()
        var cardNumber: String? = null
        var isPrimary: Boolean? = null
        var isPendingActivation: Boolean? = null
        var isFrozen: Boolean? = null
        while (reader.hasNext()) {
            // Options index: 0 is cardNumber, 1 isPrimary, 2 isPendingActivation and 3 isFrozen,
            // while -1 marks an unknown key that is skipped with its value; a repeated key keeps
            // its last value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    cardNumber = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("cardNumber", "cardNumber",
                            reader)
                }
                1 -> {
                    isPrimary = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isPrimary", "isPrimary",
                            reader)
                }
                2 -> {
                    isPendingActivation = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isPendingActivation",
                            "isPendingActivation", reader)
                }
                3 -> {
                    isFrozen = booleanAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("isFrozen", "isFrozen", reader)
                }
            }
        }
        reader.endObject()
        // Example: {"cardNumber":"x","isPrimary":true,"isFrozen":false} lacks isPendingActivation,
        // so the third argument fails with missingProperty and no object is built.
        return ActiveCardData(
                cardNumber = cardNumber ?: throw JsonUtils.missingProperty("cardNumber", "cardNumber", reader),
                isPrimary = isPrimary ?: throw JsonUtils.missingProperty("isPrimary", "isPrimary", reader),
                isPendingActivation = isPendingActivation ?: throw JsonUtils.missingProperty("isPendingActivation",
                        "isPendingActivation", reader),
                isFrozen = isFrozen ?: throw JsonUtils.missingProperty("isFrozen", "isFrozen", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: ActiveCardData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cardNumber")
        stringAdapter.toJson(writer, value_.cardNumber)
        writer.name("isPrimary")
        booleanAdapter.toJson(writer, value_.isPrimary)
        writer.name("isPendingActivation")
        booleanAdapter.toJson(writer, value_.isPendingActivation)
        writer.name("isFrozen")
        booleanAdapter.toJson(writer, value_.isFrozen)
        writer.endObject()
    }

    /**
     * 36 is the exact length of the result: 21 prefix characters, 14 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(36) {
        append("GeneratedJsonAdapter(").append("ActiveCardData").append(')')
    }
}
