/*
 * Reads and writes EventLog objects and treats all four properties as required and non-null.
 * fromJson scans the object once, matches each name by its index in options, keeps values in
 * nullable locals and skips unknown names; it checks that every property arrived only after
 * endObject. An explicit JSON null fails at once with unexpectedNull, while a property that never
 * appears fails at construction with missingProperty. toJson writes the four names in a fixed
 * order.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util as JsonUtils

/**
 * Moshi adapter of EventLog (the form Moshi's code generation gives a @JsonClass class), by which EventLogger stores
 * its entries.
 */
class EventLogJsonAdapter(moshi: Moshi) : JsonAdapter<EventLog>() {
    /**
     * The order of names here sets indices 0 to 3 used by the when in fromJson, so reorder both
     * together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("date", "operation", "title", "success")

    /**
     * A single String adapter serves date, operation and title alike.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "date")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "success")

    override fun fromJson(reader: JsonReader): EventLog {
        var date: String? = null
        var operation: String? = null
        var title: String? = null
        var success: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated name overwrites the earlier value, so the last occurrence of a key
                // wins.
                0 -> date = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("date", "date", reader)
                1 -> operation = stringAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("operation", "operation", reader)
                2 -> title = stringAdapter.fromJson(reader) ?: throw JsonUtils.unexpectedNull("title", "title", reader)
                3 -> success = booleanAdapter.fromJson(reader)
                    ?: throw JsonUtils.unexpectedNull("success", "success", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"date":"d","operation":"o","title":"t"} reaches this point with success still
        // null, and the read throws missingProperty for success.
        return EventLog(
            date ?: throw JsonUtils.missingProperty("date", "date", reader),
            operation ?: throw JsonUtils.missingProperty("operation", "operation", reader),
            title ?: throw JsonUtils.missingProperty("title", "title", reader),
            success ?: throw JsonUtils.missingProperty("success", "success", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: EventLog?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("date")
        stringAdapter.toJson(writer, value.date)
        writer.name("operation")
        stringAdapter.toJson(writer, value.operation)
        writer.name("title")
        stringAdapter.toJson(writer, value.title)
        writer.name("success")
        booleanAdapter.toJson(writer, value.success)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(EventLog)"
}
