/*
 * Maps the GraphQL scalar named Int to the Kotlin class name kotlin.Int.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.CustomScalarType

class IntScalar {
    companion object {
        val type = CustomScalarType("Int", "kotlin.Int")
    }
}
