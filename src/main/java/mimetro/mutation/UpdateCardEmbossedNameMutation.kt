/*
 * Describes the updateCardEmbossedName GraphQL mutation, which takes one required input object and
 * selects the id and name of the result. The operation text, name and id come from the companion
 * object. MutationSerializer writes the variables, and UpdateCardEmbossedNameDataAdapter, wrapped
 * by obj(), parses the response. rootField ties the result to the mutation root type and the
 * shared root selection set.
 */
package mimetro.mutation

import app.graphql.mutation.MutationSerializer
import app.graphql.mutation.UpdateCardEmbossedNameDataAdapter
import app.graphql2.MutationType
import app.graphql2.UpdateCardEmbossedNameInput
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import selections.SelectionSets
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey

data class UpdateCardEmbossedNameMutation(
    val input: UpdateCardEmbossedNameInput,
) : Mutation<UpdateCardEmbossedNameMutation.Data> {
    override fun id(): String = OPERATION_ID

    override fun document(): String = OperationDocument.document()

    override fun name(): String = OPERATION_NAME

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        MutationSerializer.serialize(writer, customScalarAdapters, this)
    }

    /**
     * The field is nullable, so callers must handle a Data that has no updated name.
     */
    data class Data(val updateCardEmbossedName: UpdateCardEmbossedName?) : Mutation.Data

    data class UpdateCardEmbossedName(
        val id: NameOptionKey,
        val name: String,
    )

    override fun adapter(): Adapter<Data> = UpdateCardEmbossedNameDataAdapter.obj()

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.getMutationType())
            .selections(SelectionSets.root)
            .build()

    companion object OperationDocument {
        /**
         * ${'$'} puts a literal dollar sign into the text so that $input is not read as a Kotlin
         * template. Each piece ends in a space so that tokens stay apart when the pieces are
         * joined.
         */
        fun document(): String =
                "mutation updateCardEmbossedName(${'$'}input: UpdateCardEmbossedNameInput!) { " +
                "updateCardEmbossedName(input: ${'$'}input) { " +
                "id " +
                "name " +
                "} " +
                "}"

        const val OPERATION_ID: String =
                "149635b711c67745cb17e1891c42503c34a3c7621bafce0d91eb6082b14e51f6"

        const val OPERATION_NAME: String = "updateCardEmbossedName"
    }
}
