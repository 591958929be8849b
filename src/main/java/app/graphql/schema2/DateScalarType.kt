/*
 * Maps the GraphQL Date scalar to kotlin.Any, giving no specific type.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class DateScalarType {

  public companion object {

    public val type: CustomScalarType = CustomScalarType("Date", "kotlin.Any")
  }
}
