/*
 * Serializes the user interaction mutation's variables for a request and refuses to decode them
 * from JSON.
 */
package app.adapters

import app.alverio.query.UserInteractionMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Writes the input variable of the user interaction mutation as an InteractionInput object.
 */
object OperationAdapter : Adapter<UserInteractionMutation> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UserInteractionMutation {
        throw IllegalStateException("Input type used in output position")
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UserInteractionMutation) {
        writer.name("input")
        // The nested object is opened and closed inline instead of through a separate adapter,
        // giving {"input": {"interaction": ...}}. interaction is the only field of input that is
        // written.
        writer.beginObject()
        writer.name("interaction").value(value.input.interaction)
        writer.endObject()
    }
}
