/*
 * Holds one shared GraphQL object type descriptor for the root Query.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class QueryType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("Query").build()
  }
}
