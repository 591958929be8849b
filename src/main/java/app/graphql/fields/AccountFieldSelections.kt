package app.graphql.fields

import app.graphql.schema4.AccountHolderType
import app.graphql.schema4.AccountType
import app.graphql.schema4.BooleanType
import app.graphql.schema4.FloatType
import app.graphql.schema4.ProductDetailsType
import app.graphql.schema4.StringType
import com.apollographql.apollo3.api.o_2
import com.apollographql.apollo3.api.q_2
import com.apollographql.apollo3.api.u_2

/**
 * Field selections of the account query.
 */
object AccountFieldSelections {

    /**
     * Nested lists are declared above the lists that embed them. Object properties initialise top
     * to bottom, so one declared later would still be null here.
     */
    private val ownBrandFields: List<u_2> = listOf(
        o_2.a_2("isOwnBrand", BooleanType.type).b()
    )

    private val holderNameFields: List<u_2> = listOf(
        o_2.a_2("fullName", StringType.type).b(),
        o_2.a_2("firstName", StringType.type).b()
    )

    private val accountDetailFields: List<u_2> = listOf(
        o_2.a_2("boostAmount", FloatType.type).b(),
        o_2.a_2("productDetails", ProductDetailsType.type)
            .d(ownBrandFields)
            .b(),
        o_2.a_2("accountHolder", AccountHolderType.type)
            .d(holderNameFields)
            .b()
    )

    /**
     * Selects account { boostAmount productDetails { isOwnBrand } accountHolder { fullName
     * firstName } }.
     */
    val fields: List<u_2> = listOf(
        o_2.a_2("account", q_2.b(AccountType.Companion.type))
            .d(accountDetailFields)
            .b()
    )
}
