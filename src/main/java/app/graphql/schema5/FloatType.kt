package app.graphql.schema5

import com.apollographql.apollo3.api.CustomScalarType

class FloatType {
    companion object {
        /**
         * Maps the schema scalar Float to kotlin.Double, with the Kotlin type named by string.
         */
        val type: CustomScalarType = CustomScalarType("Float", "kotlin.Double")
    }
}
