/*
 * Converts between JSON objects that hold a customer number and a list of events and
 * NotificationPreferencesUpdateRequest values. fromJson reads members by option index into two
 * local variables, rejects an explicit null at once and skips unknown members. After closing the
 * object, it rejects any member that never appeared. toJson writes customerNumber and then events,
 * and the list adapter writes each event in turn.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

/**[JsonAdapter] for [NotificationPreferencesUpdateRequest]*/
class NotificationPreferencesUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<NotificationPreferencesUpdateRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("customerNumber", "events")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, kotlin.collections.emptySet<Annotation>(), "customerNumber")
    /**
     * MutableList::class.java is java.util.List at runtime, so this asks Moshi for a
     * List<MarketingPreferenceRequestEvent> adapter, which reads a JSON array. An empty array
     * gives an empty list, which is not null and passes the checks below.
     */
    private val listOfMarketingPreferenceRequestEventAdapter: JsonAdapter<List<MarketingPreferenceRequestEvent>> = moshi.adapter<List<MarketingPreferenceRequestEvent>>(Types.newParameterizedType(MutableList::class.java, MarketingPreferenceRequestEvent::class.java), kotlin.collections.emptySet<Annotation>(), "events")
    
    override fun fromJson(reader: JsonReader): NotificationPreferencesUpdateRequest {
        var customerNumber: String? = null
        var events: List<MarketingPreferenceRequestEvent>? = null

        reader.beginObject()
        while(reader.hasNext()) {
            when(reader.selectName(options) ) {
                // A null value for either member throws unexpectedNull here, even before the
                // object is finished. A duplicate key overwrites the earlier value.
                0 -> customerNumber = this.stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("customerNumber", "customerNumber", reader)
                1 -> events = this.listOfMarketingPreferenceRequestEventAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("events", "events", reader)
                -1 ->  {
                    // Unknown name, skip it together with its value
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        
        reader.endObject()
        // Both members are required. For example, {"customerNumber":"42"} reaches this point with
        // events still null and throws missingProperty for events.
        val result = NotificationPreferencesUpdateRequest(customerNumber ?: throw JsonUtils.missingProperty("customerNumber", "customerNumber", reader), events ?: throw JsonUtils.missingProperty("events", "events", reader))
        
        return result
    }
    
    override fun toJson(writer: JsonWriter, value_: NotificationPreferencesUpdateRequest?) {
        // A null value is rejected rather than written, so a nullable field of this type needs the
        // adapter wrapped with nullSafe().
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customerNumber")
        stringAdapter.toJson(writer, value_.customerNumber)
        writer.name("events")
        listOfMarketingPreferenceRequestEventAdapter.toJson(writer, value_.events)
        writer.endObject()
    }
    
    override fun toString(): String {
        val result = StringBuilder(58).append("GeneratedJsonAdapter(").append("NotificationPreferencesUpdateRequest").append(')').toString()
        return result
    }
}
