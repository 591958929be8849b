/*
 * Declares a GraphQL query with no variables that fetches, for the account, each card's number and
 * its name-option settings. The selection tree comes from BasicAccountSelections and the query
 * text from the companion object. The response is read through the adapter from AccountAdapter
 * into the nested Data, Account, Card and NameOptions classes. The query holds no state, so every
 * instance behaves the same.
 */
package app.creditcard.query

import app.graphql.adapters.AccountAdapter
import app.schema.QueryType
import accountquery.BasicAccountSelections
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.obj
import uk.co.alviro.creditcard.graphql.mycard.type.NameOptionKey
import com.apollographql.apollo3.api.json.JsonWriter

class GetObleZaQuery : Query<GetObleZaQuery.Data> {
    /**
     * obj() wraps AccountAdapter as the object adapter Apollo uses to read the response into Data.
     */
    override fun adapter(): Adapter<GetObleZaQuery.Data> = AccountAdapter.obj()
    override fun document(): String = QueryText.queryText()
    /**
     * Fixed identifier string returned as is, not computed from the query text at runtime.
     */
    override fun id(): String = "52acc1893d59045acfb495d09f4572fdf481c6ad0413ef68c686d55fd600496f"
    override fun name(): String = "GetObleZaQuery"
    override fun rootField(): CompiledField = CompiledField.Builder("data", type = QueryType.type)
        .selections(BasicAccountSelections.accountFields)
        .build()

    /**
     * The query declares no variables, so nothing is written to the writer.
     */
    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) = Unit

    /**
     * With no fields, equality is by class alone, so any two instances are equal and hashCode
     * agrees with that.
     */
    override fun equals(other: Any?): Boolean = other != null && other::class == this::class

    override fun hashCode(): Int = this::class.hashCode()

    data class Data(
        val account: Account,
    ) : Query.Data

    data class Account(
        val cards: List<Card?>?,
    )

    data class Card(
        val cardNumber: String?,
        val nameOptions: NameOptions?,
    )

    /**
     * Every field here is non-null, so once nameOptions is present, all its parts must be present
     * too.
     */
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
         * The selections in this text mirror the nested data classes field for field.
         */
        fun queryText() = """query GetObleZaQuery { account { cards { cardNumber nameOptions { options { id name } selectedOption shouldShowTitle title customerServiceAddress { line1 line2 city postCode } } } } }"""
    }
}
