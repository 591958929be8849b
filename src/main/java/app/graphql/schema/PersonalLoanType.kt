/*
 * Declares the Apollo object type named PersonalLoan, built once inside the companion.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

class PersonalLoanType {
    companion object {
        val personalLoanType = ObjectType.Builder("PersonalLoan").build()
    }
}
