/*
 * Builds the GraphQL object type named AlveRioRegistration once, shared through its companion
 * object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class AlveRioRegistrationType {
    companion object {
        val type = ObjectType.Builder("AlveRioRegistration").build()
    }
}
