/*
 * Maps the GraphQL scalar String to kotlin.String through an Apollo CustomScalarType.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.CustomScalarType

class StringType {
    companion object {
        val type: CustomScalarType =
            CustomScalarType(
                "String",
                "kotlin.String"
            )
    }
}
