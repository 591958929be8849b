/*
 * Converts CancelDirectDebitResponse to and from a JSON object with the keys status and data,
 * using a String adapter and a Boolean adapter from the given Moshi. fromJson loops over the keys
 * in any order and stores each known value in a nullable local. It skips unknown keys and builds
 * the response only after endObject, when both values must be present.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class CancelDirectDebitResponseJsonAdapter(moshi: Moshi) : JsonAdapter<CancelDirectDebitResponse>() {
    /**
     * The position in this list is the index that selectName returns, and the when branches below
     * match on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(), "status")
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter<Boolean>(Boolean::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): CancelDirectDebitResponse {
        var status: String? = null
        var data_: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> status = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("status", "status", reader)
                // A JSON null here throws at once, while a missing key throws later, through
                // missingProperty after the loop.
                1 -> data_ = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return CancelDirectDebitResponse(
                status = status ?: throw Util.missingProperty("status", "status", reader),
                data = data_ ?: throw Util.missingProperty("data_", "data", reader))
    }

    override fun toJson(writer: JsonWriter, value_: CancelDirectDebitResponse?) {
        // Null input is rejected, so nullable values need this adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        booleanAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(${"CancelDirectDebitResponse"})"
}
