/*
 * Declares the GraphQL object type Account as one shared constant.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class AccountType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("Account").build()
  }
}
