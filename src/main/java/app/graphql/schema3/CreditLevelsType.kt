/*
 * Builds the GraphQL object type named CreditLevels once, shared through its companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class CreditLevelsType {
    companion object {
        val type = ObjectType.Builder("CreditLevels").build()
    }
}
