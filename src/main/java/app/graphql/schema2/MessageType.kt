/*
 * Holds one shared GraphQL object type descriptor named Message.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class MessageType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("Message").build()
  }
}
