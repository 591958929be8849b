/*
 * Holds one shared GraphQL object type descriptor named OPCContactDetails.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.ObjectType

public class OpcContactDetailsType {

  public companion object {

    public val type: ObjectType = ObjectType.Builder("OPCContactDetails").build()
  }
}
