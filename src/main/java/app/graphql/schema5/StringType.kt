/*
 * Maps the schema scalar String to kotlin.String, naming the type by string.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
