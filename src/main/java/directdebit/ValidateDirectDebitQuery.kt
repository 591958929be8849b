/*
 * Defines an Apollo query that sends bank details to validateDirectDebit and reads back a success
 * flag. The query identifies itself by operation ID, name and document text. It hands its
 * variables to a shared adapter and parses the response with an adapter into ValidateData, which
 * wraps a nullable result holding the flag.
 */
package directdebit

import app.graphql.adapter2.QueryVariablesAdapter
import app.graphql.adapter2.ValidateDirectDebitAdapter
import app.graphql.fields.ValidateDirectDebitSelections
import app.graphql.schema4.BankDetails
import app.graphql.schema4.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

data class ValidateDirectDebitQuery(
    val input: BankDetails
) : Query<ValidateDirectDebitQuery.ValidateData> {
    override fun id(): String = OPERATION_ID

    override fun adapter(): Adapter<ValidateData> = ValidateDirectDebitAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters): Unit {
        // Passes the whole query object, which holds input, to the shared variables adapter.
        QueryVariablesAdapter.together(writer, customScalarAdapters, this)
    }

    /**
     * Typed as the query root and carries the selections used to read the response.
     */
    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(ValidateDirectDebitSelections.fields)
        .build()

    companion object {
        const val OPERATION_ID: String =
                "5d0bd3fab7126ec02fe35cd3d6ffefd9bc92a190761178f9e51b9e45a4141138"

        val QUERY_DOCUMENT: String
            get() = "query ValidateDirectDebitQuery(${'$'}input: BankDetails!) { validateDirectDebit(input: ${'$'}input) { success } }"

        const val OPERATION_NAME: String = "ValidateDirectDebitQuery"
    }

    override fun document(): String = QUERY_DOCUMENT

    override fun name(): String = OPERATION_NAME

    data class ValidateData(
        val validateDirectDebit: ValidateDirectDebitResult?
    ) : Query.Data {
        override fun toString(): String = "Data(validateDirectDebit=$validateDirectDebit)"
    }

    data class ValidateDirectDebitResult(
        val success: Boolean
    ) {
        override fun toString(): String = "ValidateDirectDebit(success=$success)"
    }
}
