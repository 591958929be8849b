package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

/**
 * Builds the GraphQL root type named Query once, shared through the companion object.
 */
class QueryType {
    companion object {
        val type = ObjectType.Builder("Query").build()
    }
}
