/*
 * Converts EventLogList to and from a JSON object that holds one required list, passing each entry
 * to the EventLog adapter through a parameterised List type. Reading fails with unexpectedNull on
 * an explicit null list and with missingProperty when the key is absent, but an empty array gives
 * an empty list. Unknown keys are skipped, and writing emits only the list key.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * Moshi adapter of EventLogList (the form Moshi's code generation gives a @JsonClass class): the stored event log
 * that EventLogger writes and reads back.
 */
class EventLogListJsonAdapter(moshi: Moshi) : JsonAdapter<EventLogList>() {
    private val options: JsonReader.Options = JsonReader.Options.of("list")

    /**
     * Moshi resolves List<EventLog> to a collection adapter that uses the EventLog adapter for
     * each element, so one bad entry fails the whole read.
     */
    private val listOfEventLogAdapter: JsonAdapter<List<EventLog>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, EventLog::class.java), emptySet(), "list")

    override fun fromJson(reader: JsonReader): EventLogList {
        var list: List<EventLog>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> list = listOfEventLogAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("list", "list", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EventLogList(list ?: throw JsonUtils.missingProperty("list", "list", reader))
    }

    override fun toJson(writer: JsonWriter, value: EventLogList?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("list")
        listOfEventLogAdapter.toJson(writer, value.list)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventLogList)"
}
