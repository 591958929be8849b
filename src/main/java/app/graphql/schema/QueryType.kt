/*
 * Declares the Apollo object type named Query, built once inside the companion.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.ObjectType

class QueryType {
    companion object {
        val queryType = ObjectType.Builder("Query").build()
    }
}
