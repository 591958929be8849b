/*
 * Holds one CustomScalarType that maps the schema type String to kotlin.String. It is created once
 * in the companion and returned by getStringType.
 */
package app.graphql2

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        private val STRING_TYPE = CustomScalarType(
            "String",
            "kotlin.String"
        )

        fun getStringType(): CustomScalarType {
            return STRING_TYPE
        }
    }
}
