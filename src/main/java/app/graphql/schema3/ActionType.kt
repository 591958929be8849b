/*
 * Builds the GraphQL object type named Action once, shared through the companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class ActionType {
    companion object {
        val type = ObjectType.Builder("Action").build()
    }
}
