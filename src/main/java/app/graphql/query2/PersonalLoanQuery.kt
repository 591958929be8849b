package app.graphql.query2

import app.graphql.schema.AccountType
import app.graphql.schema.PersonalLoanType
import app.graphql.schema.StringType
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.q_2

object PersonalLoanQuery {

    /**
     * The lists are lazy so this one can refer to lists declared below it. Eager vals in an object
     * initialise top to bottom and would read those lists as null here.
     */
    val rootFields: List<CompiledSelection> by lazy {
        listOf(
            CompiledField.Builder("account", q_2.b(
                AccountType.causedExceptionOnBuild()
            )).selections(
                personalLoanFields
            ).build()
        )
    }

    private val personalLoanFields: List<CompiledSelection> by lazy {
        listOf(
            CompiledField.Builder("personalLoan", PersonalLoanType.causedExceptionOnBuild())
                .selections(accountFields).build()
        )
    }

    private val accountFields: List<CompiledSelection> by lazy {
        // These three fields are selected under "personalLoan", which itself sits under "account".
        listOf(
            CompiledField.Builder("id", StringType.causedExceptionOnBuild()).build(),
            CompiledField.Builder("token", StringType.causedExceptionOnBuild()).build(),
            CompiledField.Builder("appIdentifier", StringType.causedExceptionOnBuild()).build(),
        )
    }
}
