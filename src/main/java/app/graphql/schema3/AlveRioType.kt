/*
 * Builds the GraphQL object type named AlveRio once, shared through the companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class AlveRioType {
    companion object {
        val type = ObjectType.Builder("AlveRio").build()
    }
}
