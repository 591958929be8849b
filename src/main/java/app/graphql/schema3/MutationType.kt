package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

/**
 * Builds the GraphQL root type named Mutation once, shared through the companion object.
 */
class MutationType {
    companion object {
        val type = ObjectType.Builder("Mutation").build()
    }
}
