/*
 * Converts a NotificationAction to and from a JSON object with the keys "order", "name" and
 * "deepLink" through Moshi. The order field goes through a primitive int adapter, and one String
 * adapter serves both name and deepLink. fromJson collects the three fields in nullable locals and
 * builds the object only after the closing brace. toJson writes the fields back in that same key
 * order.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class NotificationActionJsonAdapter(
    moshi: Moshi
) : JsonAdapter<NotificationAction>() {

    /**
     * Positions 0, 1 and 2 must stay aligned with the when branches below. Adding a key means
     * adding a branch with the next index.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("order", "name", "deepLink")

    private val intAdapter: JsonAdapter<Int> = moshi
        .adapter(Int::class.javaPrimitiveType!!, emptySet(), "order")

    private val stringAdapter: JsonAdapter<String> = moshi
        .adapter(String::class.java, emptySet(), "name")

    override fun fromJson(reader: JsonReader): NotificationAction {
        reader.beginObject()
        var order: Int? = null
        var name: String? = null
        var deepLink: String? = null

        while (reader.hasNext()) {
            // For input such as {"order":2,"name":"Open","extra":true}, the key "extra" returns -1
            // and is skipped. The missing deepLink then makes the constructor call below throw
            // missingProperty.
            when (reader.selectName(options)) {
                0 -> order = intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("order", "order", reader)
                1 -> name = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("name", "name", reader)
                2 -> deepLink = stringAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("deepLink", "deepLink", reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }

        reader.endObject()
        return NotificationAction(
            order ?: throw Util.missingProperty("order", "order", reader),
            name ?: throw Util.missingProperty("name", "name", reader),
            deepLink ?: throw Util.missingProperty("deepLink", "deepLink", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: NotificationAction?) {
        // Writing null throws here, so wrap this adapter with nullSafe to write nullable values.
        if (value == null) {
            throw NullPointerException(
                "value_ was null! Wrap in .nullSafe() to write nullable values."
            )
        }
        writer.beginObject()
        writer.name("order")
        intAdapter.toJson(writer, value.order)
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("deepLink")
        stringAdapter.toJson(writer, value.deepLink)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(NotificationAction)".let {
        "$it"
    }
}
