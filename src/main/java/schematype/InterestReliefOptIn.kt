/*
 * Exposes the InterestReliefOptIn GraphQL object type, built once when the companion initialises.
 */
package schematype

import com.apollographql.apollo3.api.ObjectType

public class InterestReliefOptIn {
  public companion object {
    public val type: ObjectType = ObjectType.Builder("InterestReliefOptIn").build()
  }
}
