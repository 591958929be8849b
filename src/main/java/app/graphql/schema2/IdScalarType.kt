/*
 * Maps the GraphQL ID scalar to kotlin.String in generated code.
 */
package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class IdScalarType {

  public companion object {

    public val type: CustomScalarType = CustomScalarType("ID", "kotlin.String")
  }
}
