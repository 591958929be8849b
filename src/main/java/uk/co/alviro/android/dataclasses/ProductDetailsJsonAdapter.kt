/*
 * Reads and writes ProductDetails as a JSON object with two optional keys: apr as a string and
 * isOwnBrand as a boolean. fromJson matches each key against the options table, hands its value to
 * the matching nullable adapter, and builds the object once the JSON object closes. toJson writes
 * both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * Moshi adapter for [ProductDetails].
 */
class ProductDetailsJsonAdapter(moshi: Moshi) : JsonAdapter<ProductDetails>() {
    /**
     * The index order here sets the branch numbers in fromJson: 0 is apr and 1 is isOwnBrand.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("apr", "isOwnBrand")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "apr")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
        moshi.adapter(Boolean::class.javaObjectType, emptySet(), "isOwnBrand")

    override fun fromJson(reader: JsonReader): ProductDetails {
        reader.beginObject()
        var apr: String? = null
        var isOwnBrand: Boolean? = null

        // A missing key or a JSON null leaves its field null, and a repeated key keeps the last
        // value read.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // For an unknown key selectName returns -1, so both the name and its value
                    // must be skipped before the next key can be read.
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> apr = nullableStringAdapter.fromJson(reader)
                1 -> isOwnBrand = nullableBooleanAdapter.fromJson(reader)
            }
        }

        reader.endObject()
        return ProductDetails(apr, isOwnBrand)
    }

    override fun toJson(writer: JsonWriter, value_: ProductDetails?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("apr")
        nullableStringAdapter.toJson(writer, value_.apr)

        writer.name("isOwnBrand")
        nullableBooleanAdapter.toJson(writer, value_.isOwnBrand)

        writer.endObject()
    }

    override fun toString(): String {
        return buildString(36) {
            append("GeneratedJsonAdapter(")
            append("ProductDetails")
            append(')')
        }
    }
}
