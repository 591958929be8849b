package app.enums

import a4.d_2
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import uk.co.alviro.creditcard.graphql.core.type.MarkState

object MarkStateAdapter : Adapter<MarkState> {
    override fun a(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): MarkState {
        // The !! throws NullPointerException on a null value, so a null state fails decoding.
        val stateString = reader.nextString()!!
        return MarkState.b(stateString)
    }

    override fun b(
        writer: d_2,
        customScalarAdapters: CustomScalarAdapters,
        value: MarkState
    ) {
        // Writes rawValue, so the output carries the enum's raw string.
        writer.n1(value.rawValue)
    }
}
