/*
 * Converts MarkState to and from JSON for Apollo: reading takes the next string token and maps it
 * with MarkState.fromRawValue, and writing emits the value's rawValue string.
 */
package app.enums

import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.core.type.MarkState

object MarkStateAdapter : Adapter<MarkState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkState {
        // The !! throws NullPointerException if nextString gives null, so a JSON null here fails.
        val stateString = reader.nextString()!!
        return MarkState.fromRawValue(stateString)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: MarkState
    ) {
        writer.value(value.rawValue)
    }
}
