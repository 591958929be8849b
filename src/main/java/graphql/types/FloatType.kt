package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public class FloatType {
    public companion object {
        /**
         * Declares the GraphQL Float scalar as kotlin.Double, matching its double precision.
         */
        public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
