/*
 * Maps the schema scalar Int to kotlin.Int, naming the Kotlin type by string.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.CustomScalarType

class IntType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Int", "kotlin.Int")
    }
}
