package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class FloatScalarType {

  public companion object {

    /**
     * GraphQL Float maps to kotlin.Double here.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
  }
}
