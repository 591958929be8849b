/*
 * Describes a fixed GraphQL query, with no variables, that fetches the account's boost amount,
 * product details and account-holder names. The client takes the query text from document(), the
 * operation id from id(), the response adapter from adapter() and the selection tree from
 * rootField(). Data, Account, ProductDetails and AccountHolder are the parsed result shapes.
 */
package directdebit

import app.graphql.adapter2.AccountAdapter
import app.graphql.fields.AccountFieldSelections
import app.graphql.schema4.QueryType
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.Query
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj

class AccountDirectDebitQuery : Query<AccountDirectDebitQuery.Data> {
    override fun adapter(): Adapter<Data> = AccountAdapter.obj()

    override fun serializeVariables(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters) {
        // This query has no variables to write.
    }

    override fun document(): String = QueryCompanion.queryText

    override fun id(): String = "ded1f964cfcea19a071cb751487a333da9c4167cc6d9ae31c23f815948578463"

    override fun name(): String = "AccountDirectDebitQuery"

    override fun rootField(): CompiledField = CompiledField.Builder("data", QueryType.type)
        .selections(AccountFieldSelections.fields)
        .build()

    /**
     * Instances carry no state, so any two instances of this class are equal; hashCode hashes the
     * class to stay consistent with that.
     */
    override fun equals(other: Any?): Boolean = other != null && this::class == other::class

    override fun hashCode(): Int = this::class.hashCode()

    /**
     * Root of the parsed response: account is non-null, while every field inside Account may be
     * null.
     */
    data class Data(
        val account: Account,
    ) : Query.Data

    data class Account(
        val boostAmount: Double?,
        val productDetails: ProductDetails?,
        val accountHolder: AccountHolder?,
    )

    data class ProductDetails(
        val ownBrand: Boolean?,
    )

    data class AccountHolder(
        /**
         * Full name of the account holder.
         */
        val fullName: String?,
        /**
         * First name of the account holder.
         */
        val firstName: String?,
    )

    /**
     * queryText is a getter, so document() builds the string on each call; the operation name
     * inside matches name().
     */
    companion object QueryCompanion {
        val queryText: String
            get() = "query AccountDirectDebitQuery { account { boostAmount productDetails { isOwnBrand } accountHolder { fullName firstName } } }"
    }
}
