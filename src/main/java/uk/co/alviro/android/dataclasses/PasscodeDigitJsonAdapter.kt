/*
 * Maps PasscodeDigit to a JSON object with integer fields key and value, and one Moshi Int adapter
 * parses both. Parsing scans the object, ignores unknown keys and lets a repeated key overwrite
 * its earlier value. The digit is built only if both fields were read. Writing emits key, then
 * value.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class PasscodeDigitJsonAdapter(moshi: Moshi) : JsonAdapter<PasscodeDigit>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "key",
        "value",
    )
    /**
     * Registered under the name key but also used for value, since both fields are Int.
     */
    private val intAdapter: JsonAdapter<Int> =
        moshi.adapter(
            Int::class.java,
            emptySet(),
            "key",
        )

    override fun fromJson(reader: JsonReader): PasscodeDigit {
        var key: Int? = null
        var value_: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    key = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "key",
                        "key",
                        reader,
                    )
                }
                1 -> {
                    value_ = intAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull(
                        "value__",
                        "value",
                        reader,
                    )
                }
            }
        }
        reader.endObject()
        // Example: {"key":3,"value":7,"x":0} skips x and returns PasscodeDigit(3, 7), while
        // {"value":7} fails naming key because key is tested before value.
        return key?.let {
            value_?.let { value ->
                PasscodeDigit(it, value)
            } ?: throw JsonUtils.missingProperty("value__", "value", reader)
        } ?: throw JsonUtils.missingProperty("key", "key", reader)
    }

    override fun toJson(writer: JsonWriter, value_: PasscodeDigit?) {
        // Writing null is refused here; wrap the adapter with nullSafe() to allow it.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("key")
        intAdapter.toJson(writer, value_.key)
        writer.name("value")
        intAdapter.toJson(writer, value_.value)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(PasscodeDigit)"
}
