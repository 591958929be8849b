/*
 * Describes the GraphQL object type "Account", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class AccountType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Account").build()
    }
}
