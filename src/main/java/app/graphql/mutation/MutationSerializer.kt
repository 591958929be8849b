/*
 * Writes the UpdateCardEmbossedNameMutation input as a nested JSON object: cardNumber, then an
 * option object holding id and name, then showTitle.
 */
package app.graphql.mutation

import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonWriter
import mimetro.mutation.UpdateCardEmbossedNameMutation

/**
 * Writes the input variable of UpdateCardEmbossedNameMutation as an UpdateCardEmbossedNameInput
 * object.
 */
object MutationSerializer {
    /**
     * The writer must already have an object open, because this writes the "input" name straight
     * away and neither opens nor closes an enclosing object.
     */
    fun serialize(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: UpdateCardEmbossedNameMutation,
    ) {
        val input = value.input
        writer.name("input")
        writer.beginObject()
        writer.name("cardNumber").value(input.cardNumber)
        writer.name("option")
        writer.beginObject()
        // option.id is written through its rawValue.
        writer.name("id").value(input.option.id.rawValue)
        writer.name("name").value(input.option.name)
        writer.endObject()
        writer.name("showTitle").value(input.showTitle)
        writer.endObject()
    }
}
