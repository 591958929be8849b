/*
 * Describes the GraphQL root object type "Query", built from its name alone.
 */
package app.schema

import com.apollographql.apollo3.api.ObjectType

class QueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
