package app.graphql.schema2

import com.apollographql.apollo3.api.CustomScalarType

public class FloatScalarType {

  public companion object {

    /**
     * GraphQL Float maps to kotlin.Float here, not kotlin.Double.
     */
    public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
  }
}
