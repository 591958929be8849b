/*
 * Reads and writes NotificationPreferencesUpdateResponse values as a JSON object with a single
 * optional string member, "item". fromJson leaves item null when the key is absent or holds null,
 * and it skips any other members. toJson writes the item name followed by its value through the
 * nullable string adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**[JsonAdapter] for [NotificationPreferencesUpdateResponse]*/
class NotificationPreferencesUpdateResponseJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferencesUpdateResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("item")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, kotlin.collections.emptySet<Annotation>(), "item")


    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateResponse {
        var item: String? = null
        
        reader.beginObject()
            while (reader.hasNext()) {
                when (reader.selectName(this.options)) {
                    // Index 0 is "item", the only option. No null check applies because the field
                    // is nullable, and a repeated key overwrites the earlier value.
                    0 -> item = this.nullableStringAdapter.fromJson(reader);
                    -1 -> {
                        // Unknown name, skip it together with its value
                        reader.skipName()
                        reader.skipValue()
                    }
                }
            }
        
        reader.endObject()
        return NotificationPreferencesUpdateResponse(item)
    }

    override fun toJson(writer: JsonWriter, request: NotificationPreferencesUpdateResponse?) {
        // A null response is rejected, as in the other adapters, so nullSafe() must wrap this
        // adapter to write a null.
        if (request == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("item")
        this.nullableStringAdapter.toJson(writer, request.item)
        writer.endObject()
    }
    
    override fun toString(): String {
        val result = StringBuilder(59).append("GeneratedJsonAdapter(").append("NotificationPreferencesUpdateResponse").append(')').toString()
        return result
    }
    
}
