/*
 * Converts AlveRioState to and from its raw JSON string, reading through fromRawValue and writing
 * the value's rawValue.
 */
package app.alverio

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.credit_coach.type.AlveRioState

object AlveRioStateAdapter : Adapter<AlveRioState> {
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): AlveRioState {
        // The !! makes a JSON null here throw instead of producing a state.
        val rawValue = reader.nextString()!!
        return AlveRioState.fromRawValue(rawValue)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: AlveRioState) {
        writer.value(value.rawValue)
    }
}
