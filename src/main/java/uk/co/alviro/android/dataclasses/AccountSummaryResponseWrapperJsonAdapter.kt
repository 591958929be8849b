/*
 * Serialises AccountSummaryResponseWrapper to and from a JSON object holding "status" and "data",
 * each value handled by an adapter requested from the Moshi passed to the constructor. Reading
 * loops over the object's keys, stores matched values in locals and builds the wrapper only after
 * endObject. Any JSON null or absent key raises an exception rather than yielding a partial
 * object. Writing always emits status first, then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

class AccountSummaryResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<AccountSummaryResponseWrapper>() {
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "status")
    private val accountSummaryResponseAdapter: JsonAdapter<AccountSummaryResponse> = moshi.adapter(AccountSummaryResponse::class.java, emptySet(), "data")

    override fun fromJson(reader: JsonReader): AccountSummaryResponseWrapper {
        reader.beginObject()
        var status: String? = null
        var data: AccountSummaryResponse? = null
        while (reader.hasNext()) {
            // selectName returns 0 for "status", 1 for "data" and -1 for anything else, which is
            // dropped together with its value; if a key repeats, the last occurrence wins.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    status = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                }
                1 -> {
                    data = accountSummaryResponseAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_",
                            "data", reader)
                }
            }
        }
        reader.endObject()
        return AccountSummaryResponseWrapper(
                status = status ?: throw JsonUtils.missingProperty("status", "status", reader),
                data = data ?: throw JsonUtils.missingProperty("data_", "data", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: AccountSummaryResponseWrapper?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        accountSummaryResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }

    /**
     * Capacity 51 matches the result: 21 prefix characters, 29 for the class name and 1 for the
     * closing parenthesis.
     */
    override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("AccountSummaryResponseWrapper").append(')')
    }
}
