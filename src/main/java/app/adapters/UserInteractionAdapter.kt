/*
 * Converts the Data of UserInteractionMutation. Its one field, "userInteraction", may be null;
 * otherwise EventAdapter decodes it inside obj() and nullable().
 */
package app.adapters

import app.alverio.query.UserInteractionMutation.Data
import app.alverio.query.UserInteractionMutation.UserInteraction
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UserInteractionAdapter : Adapter<Data> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Data {
        var _userInteraction: UserInteraction? = null

        while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // Index 0 is "userInteraction". A JSON null stores null, and any other selectName
                // result ends the loop.
                0 -> _userInteraction = EventAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break
            }
        }

        // There is no !! here, unlike in the Data of the registration query, so a response without
        // "userInteraction" still decodes, with the field null.
        return Data(
            userInteraction = _userInteraction
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Data) {
        writer.name("userInteraction")
        EventAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.userInteraction)
    }

    private val RESPONSE_NAMES = listOf(
            "userInteraction"
    )
}
