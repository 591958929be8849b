/*
 * Builds the GraphQL object type named Account once, shared through the companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class AccountType {
    companion object {
        val type = ObjectType.Builder("Account").build()
    }
}
