/*
 * Holds one shared GraphQL object type descriptor named OPC.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class OpcType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("OPC").build()
  }
}
