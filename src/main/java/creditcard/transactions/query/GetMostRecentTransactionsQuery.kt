/*
 * Defines a GraphQL query with no variables that fetches the account's unstatemented transactions,
 * each with optional enrichment: card number, merchant details and receipt. The operation is sent
 * using the text from queryDocument together with name() and id(). The response is parsed by
 * AccountDataAdapter into the nested Data → Account → Unstatemented → Transaction classes, which
 * mirror the query's nesting. rootField describes the same selections in compiled form through
 * UnstatementedAccountSelections.
 */
package creditcard.transactions.query

import app.statement.adapter.AccountDataAdapter
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import app.graphql.query4.UnstatementedAccountSelections
import graphql.types.QueryType
import uk.co.alviro.creditcard.graphql.transactions.type.TransactionCategory

class GetMostRecentTransactionsQuery : Query<GetMostRecentTransactionsQuery.Data> {
    override fun document() = queryDocument()

    override fun name() = "GetMostRecentTransactions"

    override fun id() = "0f0b4be310d0e8ee06bd355fc525c90dcd8c130fcfec243e51b222c39b466b73"

    /**
     * The query declares no variables, so the body writes nothing.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
    }

    /**
     * AccountDataAdapter, wrapped by obj(), does all response parsing, so it must yield exactly
     * this Data shape.
     */
    override fun adapter(): Adapter<Data> = AccountDataAdapter.obj()

    data class Data(
        val account: Account,
    ) : Query.Data

    data class Account(
        val unstatemented: Unstatemented
    )

    data class Unstatemented (
        val transactions: List<Transaction>
    )

    /**
     * Only amount, effectiveDate and transactionCategory are non-null, so a response missing any
     * of them cannot build a Transaction.
     */
    data class Transaction(
        val amount: Double,
        val co2Kg: Double?,
        val description: String?,
        val effectiveDate: ExpiryDate,
        val exchangeRate: Double?,
        val postDate: ExpiryDate?,
        val referenceNumber: String?,
        val transactionCategory: TransactionCategory,
        val enriched: Enriched?,
    )

    data class Enriched (
        val cardNumber: String?,
        val merchant: Merchant?,
        val receipt: Receipt?
    )

    data class Merchant (
        val url: String?,
        val name: String?,
        val logoUrl: String?,
        val address: Address?,
        val coordinates: Coordinates?
    )

    data class Address (
        val line1: String?,
        val city: String?,
        val countryCode: String?,
        val state: String?,
        val postalCode: String?,
        val description: String?,
    )

    /**
     * Latitude and longitude stay strings here, so callers must parse them before any numeric use.
     */
    data class Coordinates (
        val latitude: String?,
        val longitude: String?,
    )

    /**
     * expires is typed Any?, so whatever the adapter produces passes through without type
     * checking.
     */
    data class Receipt (
        val url: String?,
        val expires: Any?
    )

    override fun rootField(): CompiledField =
        CompiledField.Builder("data", QueryType.type)
            .selections(
                UnstatementedAccountSelections.accountFields
            )
            .build()

    /**
     * Every instance has the same empty variable set, so equality depends on class alone, and
     * hashCode uses the class hash to stay consistent.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == GetMostRecentTransactionsQuery::class

    override fun hashCode(): Int = GetMostRecentTransactionsQuery::class.hashCode()

    companion object {
        // This text must list the same fields in the same nesting as the data classes and
        // rootField's selections, or parsing and selections will disagree.
        fun queryDocument(): String =
            "query GetMostRecentTransactions { account { unstatemented { transactions { amount co2Kg description effectiveDate exchangeRate postDate referenceNumber transactionCategory enriched { cardNumber merchant { url name logoUrl address { line1 city countryCode state postalCode description } coordinates { latitude longitude } } receipt { url expires } } } } } }"
    }
}
