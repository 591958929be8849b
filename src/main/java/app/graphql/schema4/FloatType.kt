package app.graphql.schema4

import com.apollographql.apollo3.api.CustomScalarType

class FloatType {
    companion object {
        /**
         * Maps the GraphQL scalar Float to the Kotlin type kotlin.Double.
         */
        val type: CustomScalarType =
            CustomScalarType(
                "Float",
                "kotlin.Double"
            )
    }
}
