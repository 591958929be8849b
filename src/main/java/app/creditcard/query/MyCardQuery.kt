/*
 * Builds the wider account query and parses it with AccountQueryAdapter, using the selections in
 * FullAccountSelections. The nesting runs from Data to Account, then to a list of cards, then to
 * each card's name options with their choices and customer service address. Like GetObleZaQuery,
 * it has no state and writes no variables, so every instance is interchangeable. The Option and
 * NameOptions types mirror those in GetObleZaQuery but are separate classes, so values from one
 * query cannot be passed where the other's types are expected.
 */
package app.creditcard.query

import app.graphql.adapters.AccountQueryAdapter
import app.schema.QueryType
import accountquery.FullAccountSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import datetime.ExpiryDate
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey
import com.apollographql.apollo3.api.json.JsonWriter

/**
 * Superset of GetObleZaQuery. It adds the account's org, logo and idiq, and per-card
 * state such as frozen, primary and expiry date. It takes no variables.
 */
class MyCardQuery : Query<MyCardQuery.Data> {
    /**
     * obj() wraps AccountQueryAdapter as the object adapter that Apollo uses to read the response
     * into Data.
     */
    override fun adapter(): Adapter<MyCardQuery.Data> = AccountQueryAdapter.obj()
    override fun document(): String = QueryText.queryText()
    /**
     * Fixed identifier string, separate from GetObleZaQuery's, returned unchanged.
     */
    override fun id(): String = "8a8b626d98937ae2852e7f7f96f7034452f0bb1801decdc8726c11af2a686795"
    override fun name(): String = "MyCardQuery"
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = QueryType.type)
        .selections(FullAccountSelections.accountFields)
        .build()

    /**
     * No variables are declared, so the writer is left untouched.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    /**
     * Equality and hashCode depend only on the class, because instances carry no fields.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val account: Account,
    ) : Query.Data

    data class Account(
        val org: String?,
        val logo: String?,
        val idiq: Boolean?,
        val cards: List<Card?>?,
    )

    data class Card(
        val cardNumber: String?,
        val isPendingActivation: Boolean?,
        val isPrimary: Boolean?,
        val isFrozen: Boolean?,
        val canShowCardDetails: Boolean?,
        val expiryDate: ExpiryDate?,
        val nameOptions: NameOptions?,
    )

    data class NameOptions(
        val options: List<Option>,
        val selectedOption: NameOptionKey,
        val shouldShowTitle: Boolean,
        val title: String,
        val customerServiceAddress: CustomerServiceAddress,
    )

    data class Option(
        val id: NameOptionKey,
        val name: String,
    )

    data class CustomerServiceAddress(
        val line1: String,
        val line2: String,
        val city: String,
        val postCode: String,
    )

    companion object QueryText {
        /**
         * The field order and nesting follow the Account and Card classes above, and nameOptions
         * has the same shape as in GetObleZaQuery.
         */
        fun queryText() = """query MyCardQuery { account { org logo idiq cards { cardNumber isPendingActivation isPrimary isFrozen canShowCardDetails expiryDate nameOptions { options { id name } selectedOption shouldShowTitle title customerServiceAddress { line1 line2 city postCode } } } } }"""
    }
}
