/*
 * Describes a GraphQL mutation that sends one DirectDebitData input and reads back the status of
 * the updated direct debit. As a data class over input, two mutations are equal when their inputs
 * are equal. The client writes variables through serializeVariables, sends the text from
 * document(), and parses the reply into Data with the adapter.
 */
package directdebit

import app.graphql.adapter2.MutationSerializer
import app.graphql.adapter2.UpdateDirectDebitAdapter
import app.graphql.fields.UpdateDirectDebitSelections
import app.graphql.schema4.DirectDebitData
import app.graphql.schema4.MutationType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import uk.co.alviro.creditcard.graphql.directdebit.type.DirectDebitStatusKey

data class UpdateDirectDebitMutation(
    val input: DirectDebitData,
) : Mutation<UpdateDirectDebitMutation.Data> {
    override fun adapter(): Adapter<Data> = UpdateDirectDebitAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // Writes this mutation's variables through MutationSerializer; the text declares one
        // non-null variable, $input.
        MutationSerializer.toJson(writer, customScalarAdapters, this)
    }

    override fun document(): String = MutationCompanion.mutationText

    override fun id(): String = "fa3c5f80b8c73038c20cdf76d0f6631b0b4b2c5de50922efc331ec2ff6421542"

    override fun name(): String = "UpdateDirectDebitMutation"

    override fun rootField(): CompiledField = CompiledField.Builder("data", MutationType.type)
        .selections(UpdateDirectDebitSelections.fields)
        .build()

    data class Data(
        val updateDirectDebit: UpdateDirectDebit,
    ) : Mutation.Data

    /**
     * status is a non-null DirectDebitStatusKey, so a reply without a status cannot be represented
     * here.
     */
    data class UpdateDirectDebit(
        val status: DirectDebitStatusKey,
    )

    companion object MutationCompanion {
        /**
         * ${'$'} puts a literal dollar sign into the string, since a bare $input would be read as
         * Kotlin string interpolation.
         */
        val mutationText: String
            get() = "mutation UpdateDirectDebitMutation(${'$'}input: DirectDebitData!) { updateDirectDebit(input: ${'$'}input) { status } }"
    }
}
