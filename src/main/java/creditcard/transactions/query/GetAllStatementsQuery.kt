/*
 * Defines an Apollo GraphQL query that fetches the account's statements, optionally narrowed to
 * one statement id, together with each statement's transactions and their enrichment details. The
 * nested data classes follow the shape of the query text: Data holds Account, Account holds
 * Statements, each Statement holds Transactions, and each Transaction may carry Enriched data with
 * Merchant, Address, Coordinates and Receipt. Apollo uses rootField and adapter to parse a
 * response into Data, and serializeVariables to write the statementId variable.
 */
package creditcard.transactions.query

import adapter.DataAdapter
import adapter.VariablesAdapter
import app.graphql.query4.StatementsAccountSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Optional
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import graphql.types.QueryType
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

/**
 * statementId defaults to Optional.Absent, which in Apollo means the variable is left out, unlike
 * Optional.Present(null), which sends an explicit null.
 */
data class GetAllStatementsQuery(
        val statementId: Optional<String?> = Optional.Absent) : Query<GetAllStatementsQuery.Data> {
    data class Data(
        val account: Account
    ) : Query.Data

    data class Account(
        val statements: List<Statement>
    )

    data class Statement(
        val category: String,
        val statementDate: String,
        val statementId: String,
        val occurrenceId: String,
        val transactions: List<Transaction>
    )

    data class Transaction(
        val amount: Double,
        val co2Kg: Double?,
        val description: String?,
        val effectiveDate: ExpiryDate,
        val exchangeRate: Double?,
        val postDate: ExpiryDate?,
        val referenceNumber: String?,
        val transactionCategory: TransactionCategory,
        val enriched: Enriched?
    )

    data class Enriched(
        val cardNumber: String?,
        val merchant: Merchant?,
        val receipt: Receipt?
    )

    data class Merchant(
        val url: String?,
        val name: String?,
        val logoUrl: String?,
        val address: Address?,
        val coordinates: Coordinates?
    )

    data class Address(
        val line1: String?,
        val city: String?,
        val countryCode: String?,
        val state: String?,
        val postalCode: String?,
        val description: String?
    )

    data class Coordinates(
        val latitude: String?,
        val longitude: String?
    )

    /**
     * expires is typed Any?, so no specific type is declared for this field.
     */
    data class Receipt(
        val url: String?,
        val expires: Any?
    )

    override fun name(): String = OPERATION_NAME

    override fun id(): String = OPERATION_ID

    override fun document(): String = OPERATION_DOCUMENT

    /**
     * The root field is named "data" on the query type, and its selections come from
     * StatementsAccountSelections rather than being listed here.
     */
    override fun rootField(): CompiledField =
            CompiledField.Builder("data", QueryType.type)
                    .selections(StatementsAccountSelections.accountFields)
                    .build()

    override fun adapter(): Adapter<Data> = DataAdapter.obj()

    /**
     * Passes this query instance to VariablesAdapter, so the variables it writes are taken from
     * this object's statementId.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        VariablesAdapter.toJson(writer, customScalarAdapters, this)
    }

    companion object {
        const val OPERATION_ID: String =
                "4d74f5da3e50a63c82bf5ca81358b9a7e1885b8a16d30d551923ad3916a0d989"

        const val OPERATION_NAME: String = "GetAllStatementsQuery"

        /**
         * ${'$'} inserts a literal dollar sign, so $statementId stays a GraphQL variable instead
         * of Kotlin string interpolation. The getter rebuilds the string on each access.
         */
        val OPERATION_DOCUMENT: String
            get() =
                "query GetAllStatementsQuery(${'$'}statementId: String) { account { statements(statementId: ${'$'}statementId) { category statementDate statementId occurrenceId transactions { amount co2Kg description effectiveDate exchangeRate postDate referenceNumber transactionCategory enriched { cardNumber merchant { url name logoUrl address { line1 city countryCode state postalCode description } coordinates { latitude longitude } } receipt { url expires } } } } } }"
    }
}
