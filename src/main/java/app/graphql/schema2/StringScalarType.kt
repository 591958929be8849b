/*
 * Maps the GraphQL String scalar to kotlin.String for generated code.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class StringScalarType {

  public companion object {

    public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
  }
}
