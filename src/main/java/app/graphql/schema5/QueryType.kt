/*
 * Exposes the schema's Query object type as a shared ObjectType constant.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.ObjectType

class QueryType {
    companion object {
        val type: ObjectType = ObjectType.Builder(name = "Query").build()
    }
}
