/*
 * Maps the GraphQL scalar "String" to the Kotlin class kotlin.String.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

class StringScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
