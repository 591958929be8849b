/*
 * Holds one shared Apollo ObjectType named Query, built on first access.
 */
package graphql.types

import com.apollographql.apollo3.api.ObjectType

public class QueryType {
    public companion object {
        public val type: ObjectType = ObjectType.Builder("Query").build()
    }
}
