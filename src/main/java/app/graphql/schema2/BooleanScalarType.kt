/*
 * Maps the GraphQL scalar Boolean to kotlin.Boolean for generated Kotlin code.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class BooleanScalarType {

  public companion object {

    public val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
  }
}
