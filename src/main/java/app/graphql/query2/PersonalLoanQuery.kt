/*
 * Describes the selection tree as Apollo compiled fields: account (non-null) holds personalLoan,
 * which holds id, token and appIdentifier. rootFields is the entry point.
 */
package app.graphql.query2

import app.graphql.schema.AccountType
import app.graphql.schema.PersonalLoanType
import app.graphql.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull

object PersonalLoanQuery {

    /**
     * by lazy lets this list refer to lists declared below it; plain vals are initialised in
     * order, so they would still be null at this point.
     */
    val rootFields: List<CompiledSelection> by lazy {
        listOf(
            CompiledField.Builder("account", AccountType.accountType.notNull()).selections(
                personalLoanFields
            ).build()
        )
    }

    private val personalLoanFields: List<CompiledSelection> by lazy {
        listOf(
            CompiledField.Builder("personalLoan", PersonalLoanType.personalLoanType)
                .selections(accountFields).build()
        )
    }

    /**
     * These three are the selections made on personalLoan, and each is a nullable string.
     */
    private val accountFields: List<CompiledSelection> by lazy {
        listOf(
            CompiledField.Builder("id", StringType.stringType).build(),
            CompiledField.Builder("token", StringType.stringType).build(),
            CompiledField.Builder("appIdentifier", StringType.stringType).build(),
        )
    }
}
