/*
 * Builds the GraphQL object type named AlveRioSummary once, shared through its companion object.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.ObjectType

class AlveRioSummaryType {
    companion object {
        val type = ObjectType.Builder("AlveRioSummary").build()
    }
}
