/*
 * Holds one shared GraphQL object type descriptor named ChatAuthorizationResponse.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class ChatAuthorizationResponseType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("ChatAuthorizationResponse").build()
  }
}
