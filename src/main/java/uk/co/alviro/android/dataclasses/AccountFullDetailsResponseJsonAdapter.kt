/*
 * Reads and writes AccountFullDetailsResponse as a JSON object with the keys "status" and "data",
 * passing each value to an adapter taken from the given Moshi. fromJson collects the known keys
 * into locals and builds the response only after the object closes, throwing instead when either
 * value is null or absent. toJson writes both keys in a fixed order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AccountFullDetailsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<AccountFullDetailsResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val accountFullDetailsDataAdapter: JsonAdapter<AccountFullDetailsData> = moshi.adapter(AccountFullDetailsData::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AccountFullDetailsResponse {
        reader.beginObject()
        var status: String? = null
        var data: AccountFullDetailsData? = null
        while (reader.hasNext()) {
            // Index into options: 0 is "status", 1 is "data", and -1 is an unknown key whose name
            // and value are both skipped; a repeated key overwrites the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    data = accountFullDetailsDataAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
                            "data", reader)
                }
            }
        }
        reader.endObject()
        // The required fields are checked only here, after the loop, so the order of keys in the
        // input does not matter.
        return AccountFullDetailsResponse(
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountFullDetailsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        accountFullDetailsDataAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 48 is the exact length of the result: 21 characters for the prefix, 26 for the type
     * name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AccountFullDetailsResponse").append(')')
    }
}
