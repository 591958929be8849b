/*
 * Reads and writes the top-level data object of the UpdateCardEmbossedName mutation response,
 * whose single field updateCardEmbossedName is handled by CardNameOptionAdapter. Wrapping with
 * obj() handles the surrounding JSON object. nullable() lets the field be JSON null, which becomes
 * a null property instead of an error.
 */
package app.graphql.mutation

import mimetro.mutation.UpdateCardEmbossedNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj

object UpdateCardEmbossedNameDataAdapter : Adapter<UpdateCardEmbossedNameMutation.Data> {
    const val ADAPTER_VERSION: Int = 8

    private val RESPONSE_NAMES: List<String> = listOf("updateCardEmbossedName")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardEmbossedNameMutation.Data {
        var _updateCardEmbossedName: UpdateCardEmbossedNameMutation.UpdateCardEmbossedName? = null
        loop@ while (true) {
            when (reader.selectName(RESPONSE_NAMES)) {
                // A null JSON value yields null here without reaching CardNameOptionAdapter, whose
                // own id and name fields are still required.
                0 -> _updateCardEmbossedName = CardNameOptionAdapter.obj().nullable().fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        return UpdateCardEmbossedNameMutation.Data(
                updateCardEmbossedName = _updateCardEmbossedName
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardEmbossedNameMutation.Data) {
        writer.name("updateCardEmbossedName")
        // A null property is written as JSON null rather than being omitted.
        CardNameOptionAdapter.obj().nullable().toJson(writer, customScalarAdapters, value.updateCardEmbossedName)
    }
}
