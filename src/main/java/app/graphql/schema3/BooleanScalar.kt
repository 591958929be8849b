/*
 * Maps the GraphQL scalar named Boolean to the Kotlin class name kotlin.Boolean.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.CustomScalarType

class BooleanScalar {
    companion object {
        val type = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
