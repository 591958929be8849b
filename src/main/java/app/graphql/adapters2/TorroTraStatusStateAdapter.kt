/*
 * Lets Apollo read and write TorroTraStatusState as its raw string. fromJson reads the next JSON
 * string and maps it with fromRawValue. toJson writes the value's rawValue back out.
 */
package app.graphql.adapters2

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import uk.co.alviro.creditcard.graphql.syrebex.type.TorroTraStatusState

object TorroTraStatusStateAdapter : Adapter<TorroTraStatusState> {
    override fun fromJson(
        reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters,
    ): TorroTraStatusState {
        // The !! makes a JSON null throw instead of producing a value.
        val input = reader.nextString()!!
        // Incoming values are mapped through fromRawValue rather than valueOf.
        return TorroTraStatusState.fromRawValue(input)
    }

    override fun toJson(
        writer: JsonWriter,
        customScalarAdapters: CustomScalarAdapters,
        value: TorroTraStatusState,
    ) {
        writer.value(value.rawValue)
    }
}
