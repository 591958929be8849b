/*
 * Reads and writes Receipt as a JSON object with url as an optional string and expires as an
 * optional value of any JSON type. fromJson scans the keys through the options table, skipping
 * unknown ones, and builds the Receipt after the object closes. toJson writes url and then
 * expires.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [Receipt].
 */
class ReceiptJsonAdapter(moshi: Moshi) : JsonAdapter<Receipt>() {
    private val options: JsonReader.Options = JsonReader.Options.of("url", "expires")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "url")
    /**
     * Because expires is typed Any, Moshi's object adapter decodes it into a map, list, string,
     * Double, boolean or null, and writes it back by its runtime type.
     */
    private val nullableAnyAdapter: JsonAdapter<Any?> =
        moshi.adapter(Any::class.java, emptySet(), "expires")

    override fun fromJson(reader: JsonReader): Receipt {
        reader.beginObject()
        var url: String? = null
        var expires: Any? = null

        // A key that is absent leaves its field null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> url = nullableStringAdapter.fromJson(reader)
                1 -> expires = nullableAnyAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return Receipt(url, expires)
    }

    override fun toJson(writer: JsonWriter, value_: Receipt?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("url")
        nullableStringAdapter.toJson(writer, value_.url)

        writer.name("expires")
        nullableAnyAdapter.toJson(writer, value_.expires)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(29) {
            append("GeneratedJsonAdapter(")
            append("Receipt")
            append(')')
        }
    }
}
