package app.graphql.schema

import com.apollographql.apollo3.api.o0_2

class AccountType {
    companion object {
        /**
         * The type name must match the schema's Account type exactly.
         */
        val accountType = o0_2.a_2("Account").a()
    }
}
