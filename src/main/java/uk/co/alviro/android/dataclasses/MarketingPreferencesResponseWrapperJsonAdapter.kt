/*
 * Converts between JSON objects with "status" and "data" members and
 * MarketingPreferencesResponseWrapper values using Moshi. fromJson walks the object's names once
 * and matches each against options by index. It hands each value to a child adapter that is built
 * once from the Moshi instance given to the constructor and then reused. Both members are required
 * and must be non-null. toJson always writes the two names in the same order, status then data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**[JsonAdapter] for [MarketingPreferencesResponseWrapper] */
internal class MarketingPreferencesResponseWrapperJsonAdapter(moshi: Moshi) : JsonAdapter<MarketingPreferencesResponseWrapper>() {
    /**
     * Option indices must line up with the when branches in fromJson, where 0 is "status" and 1 is
     * "data". Reordering these strings without reordering the branches would send values to the
     * wrong field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("status", "data")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet<Annotation>(), "status")
    private val marketingPreferencesResponseAdapter: JsonAdapter<MarketingPreferencesResponse> = moshi.adapter<MarketingPreferencesResponse>(MarketingPreferencesResponse::class.java, kotlin.collections.emptySet<Annotation>(), "data")
    
    override fun fromJson(reader: JsonReader): MarketingPreferencesResponseWrapper {
        var status: String? = null
        var data_: MarketingPreferencesResponse? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options) ) {
                // A JSON null throws here straight away instead of reaching the missing-property
                // check below. If a key appears twice, the later value overwrites the earlier one.
                0 -> status = this.stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("status", "status", reader)
                1 -> data_ = this.marketingPreferencesResponseAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("data_", "data", reader)
                -1 -> {
                    // Unknown name, skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
                
            }
        }
        
        reader.endObject()
        // This runs after endObject, so an absent member is reported only once the whole object
        // has been read. For example, {"status":"ok"} gets this far and then fails on data.
        val result = MarketingPreferencesResponseWrapper(status ?: throw JsonUtils.missingProperty("status", "status", reader), data_ ?: throw JsonUtils.missingProperty("data_", "data", reader))

        return result
    }
    
    override fun toJson(writer: JsonWriter, value_: MarketingPreferencesResponseWrapper?) {
        // Null input is rejected, so a caller that needs to write null must use the nullSafe
        // wrapper named in the message.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("status")
        stringAdapter.toJson(writer, value_.status)
        writer.name("data")
        marketingPreferencesResponseAdapter.toJson(writer, value_.data)
        writer.endObject()
    }
    
    override fun toString(): String {
        val result = StringBuilder(57).append("GeneratedJsonAdapter(").append("MarketingPreferencesResponseWrapper").append(')').toString()
        return result
    }
}
