/*
 * Describes, as Apollo compiled selections, which fields the account query reads: a non-null
 * account holding boostAmount, productDetails and accountHolder. The private lists nest bottom-up,
 * so each inner list must be declared above the list that uses it. Object properties initialise in
 * textual order, and a reference to a later one would see null.
 */
package app.graphql.fields

import app.graphql.schema4.AccountHolderType
import app.graphql.schema4.AccountType
import app.graphql.schema4.BooleanType
import app.graphql.schema4.FloatType
import app.graphql.schema4.ProductDetailsType
import app.graphql.schema4.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

/**
 * Field selections of the account query.
 */
object AccountFieldSelections {

    /**
     * Sub-selection of productDetails; only isOwnBrand is read from it.
     */
    private val ownBrandFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("isOwnBrand", BooleanType.type).build()
    )

    private val holderNameFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("fullName", StringType.type).build(),
        CompiledField.Builder("firstName", StringType.type).build()
    )

    private val accountDetailFields: List<CompiledSelection> = listOf(
        CompiledField.Builder("boostAmount", FloatType.type).build(),
        CompiledField.Builder("productDetails", ProductDetailsType.type)
            .selections(ownBrandFields)
            .build(),
        CompiledField.Builder("accountHolder", AccountHolderType.type)
            .selections(holderNameFields)
            .build()
    )

    /**
     * Public root list for callers. Only account is wrapped in notNull(); the nested fields keep
     * their nullable types.
     */
    val fields: List<CompiledSelection> = listOf(
        CompiledField.Builder("account", AccountType.Companion.type.notNull())
            .selections(accountDetailFields)
            .build()
    )
}
