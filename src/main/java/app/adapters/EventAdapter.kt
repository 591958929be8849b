/*
 * Maps a UserInteraction object to and from JSON through its single "event" string, which
 * StringAdapter reads and writes. UserInteractionAdapter calls this adapter inside obj(), which
 * supplies the surrounding braces.
 */
package app.adapters

import app.alverio.query.UserInteractionMutation.UserInteraction
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

object EventAdapter : Adapter<UserInteraction> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInteraction {
        var _event: String? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "event", and any other selectName result ends the loop.
                0 -> _event = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // The !! makes "event" required: if it was never read, decoding throws
        // NullPointerException.
        return UserInteraction(
            event = _event!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInteraction) {
        writer.name("event")
        StringAdapter.toJson(writer, customScalarAdapters, value.event)
    }

    private val RESPONSE_NAMES = listOf(
            "event"
    )
}
