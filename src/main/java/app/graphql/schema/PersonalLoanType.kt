package app.graphql.schema

import com.apollographql.apollo3.api.o0_2

class PersonalLoanType {
    companion object {
        /**
         * The type name must match the schema's PersonalLoan type exactly.
         */
        val personalLoanType = o0_2.a_2("PersonalLoan").a()
    }
}
