/*
 * Builds the GraphQL object type named AlveRioAction once, shared through its companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class AlveRioActionType {
    companion object {
        val type = ObjectType.Builder("AlveRioAction").build()
    }
}
