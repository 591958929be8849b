/*
 * Maps the GraphQL String custom scalar onto kotlin.String and shares it through the companion.
 */
package app.graphql.schema

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        val stringType = CustomScalarType("String", "kotlin.String")
    }
}
