/*
 * Serialises PasscodeDigitsData as a JSON object with three fields, a string passcodeIndexesKey,
 * an integer passcodeLength and an integer array requiredPasscodeIndexes, and each field has its
 * own adapter from the supplied Moshi instance. fromJson fills three nullable locals as it meets
 * their keys in any order and skips anything else. After endObject it requires all three values
 * before it calls the constructor with named arguments. toJson writes the three fields in that
 * fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class PasscodeDigitsDataJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeDigitsData>() {
    /**
     * These positions must match the when branches below: 0 is the key string, 1 the length and 2
     * the index array.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "passcodeIndexesKey",
        "passcodeLength",
        "requiredPasscodeIndexes",
    )
    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(
            String::class.java,
            emptySet(),
            "passcodeIndexesKey",
        )
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "passcodeLength",
        )
    /**
     * Reads the whole JSON array into an IntArray in one call.
     */
    private val intArrayAdapter: JsonAdapter<IntArray> =
        moshi.adapter(
            IntArray::class.java,
            emptySet(),
            "requiredPasscodeIndexes",
        )

    override fun fromJson(reader: JsonReader): PasscodeDigitsData {
        var passcodeIndexesKey: String? = null
        var passcodeLength: Int? = null
        var requiredPasscodeIndexes: IntArray? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An unmatched name returns -1, and the code then skips both the name and its whole
            // value, nested or not.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    passcodeIndexesKey = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "passcodeIndexesKey",
                        "passcodeIndexesKey",
                        reader,
                    )
                }
                1 -> {
                    passcodeLength = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "passcodeLength",
                        "passcodeLength",
                        reader,
                    )
                }
                2 -> {
                    // An empty array [] is accepted here as a zero-length IntArray; only null is
                    // rejected.
                    requiredPasscodeIndexes = intArrayAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "requiredPasscodeIndexes",
                        "requiredPasscodeIndexes",
                        reader,
                    )
                }
            }
        }
        reader.endObject()

        // Missing fields are reported outermost first. With only passcodeLength present, the error
        // names passcodeIndexesKey. With the key and length present, it names
        // requiredPasscodeIndexes. The code takes passcodeLength and the array contents as given
        // and does not check them against each other.
        return passcodeIndexesKey?.let {
            passcodeLength?.let { length ->
                requiredPasscodeIndexes?.let { requiredIndexes ->
                    PasscodeDigitsData(
                        passcodeIndexesKey = it,
                        passcodeLength = length,
                        requiredPasscodeIndexes = requiredIndexes,
                    )
                } ?: throw JsonUtils.missingProperty("requiredPasscodeIndexes", "requiredPasscodeIndexes", reader)
            } ?: throw JsonUtils.missingProperty("passcodeLength", "passcodeLength", reader)
        } ?: throw JsonUtils.missingProperty("passcodeIndexesKey", "passcodeIndexesKey", reader)
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeDigitsData?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("passcodeIndexesKey")
        stringAdapter.toJson(writer, value_.passcodeIndexesKey)
        writer.name("passcodeLength")
        intAdapter.toJson(writer, value_.passcodeLength)
        writer.name("requiredPasscodeIndexes")
        intArrayAdapter.toJson(writer, value_.requiredPasscodeIndexes)
        writer.endObject()    }

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeDigitsData)"
}
