/*
 * Declares an Apollo ObjectType named Query, built with only its name.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.ObjectType

class QueryType {
    companion object {
        val type: ObjectType =
            ObjectType.Builder(
                name = "Query"
            ).build()
    }
}
