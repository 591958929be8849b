/*
 * Maps the GraphQL scalar "Boolean" to the Kotlin class kotlin.Boolean.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

class BooleanScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Boolean", "kotlin.Boolean")
    }
}
