/*
 * Declares the Apollo object type named Account, built once inside the companion.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

class AccountType {
    companion object {
        val accountType = ObjectType.Builder("Account").build()
    }
}
