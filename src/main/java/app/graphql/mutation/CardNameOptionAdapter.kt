/*
 * Converts the updateCardEmbossedName result object between GraphQL JSON and the mutation's
 * UpdateCardEmbossedName class. It reads the id field through NameOptionKeyAdapter and the name
 * field through StringAdapter. UpdateCardEmbossedNameDataAdapter nests it inside the response's
 * data object.
 */
package app.graphql.mutation

import mimetro.mutation.UpdateCardEmbossedNameMutation
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import adapter.NameOptionKeyAdapter
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey
import com.apollographql.apollo3.api.StringAdapter

object CardNameOptionAdapter : Adapter<UpdateCardEmbossedNameMutation.UpdateCardEmbossedName> {
    const val ADAPTER_VERSION: Int = 8

    private val RESPONSE_NAMES: List<String> = listOf("id", "name")

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): UpdateCardEmbossedNameMutation.UpdateCardEmbossedName {
        var _id: NameOptionKey? = null
        var name: String? = null
        loop@ while (true) {
            // selectName gives the field's index in RESPONSE_NAMES, so 0 is id and 1 is name; any
            // other result ends the loop.
            when (reader.selectName(RESPONSE_NAMES)) {
                0 -> _id = NameOptionKeyAdapter.fromJson(reader, customScalarAdapters)
                1 -> name = StringAdapter.fromJson(reader, customScalarAdapters)
                else -> break@loop
            }
        }
        // Both fields are required: if either was absent from the JSON, the !! throws a
        // NullPointerException.
        return UpdateCardEmbossedNameMutation.UpdateCardEmbossedName(
                _id!!,
                name!!
        )
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: UpdateCardEmbossedNameMutation.UpdateCardEmbossedName) {
        writer.name("id")
        NameOptionKeyAdapter.toJson(writer, customScalarAdapters, value.id)
        writer.name("name")
        StringAdapter.toJson(writer, customScalarAdapters, value.name)
    }
}
