package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public class FloatType {
    public companion object {
        /**
         * Declares the GraphQL Float scalar as kotlin.Float, not kotlin.Double.
         */
        public val type: CustomScalarType = CustomScalarType("Float", "kotlin.Float")
    }
}
