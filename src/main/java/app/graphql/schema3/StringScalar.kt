package app.graphql.schema3

import com.apollographql.apollo3.api.CustomScalarType

/**
 * Maps the GraphQL scalar named String to the Kotlin class name kotlin.String.
 */
class StringScalar {
    companion object {
        val type = CustomScalarType("String", "kotlin.String")
    }
}
