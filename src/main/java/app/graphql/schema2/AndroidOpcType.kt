/*
 * Holds one shared GraphQL object type descriptor named AndroidOPC.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class AndroidOpcType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("AndroidOPC").build()
  }
}
