/*
 * Maps the GraphQL scalar Boolean to kotlin.Boolean through an Apollo CustomScalarType.
 */
package app.graphql.schema4

import com.apollographql.apollo3.api.CustomScalarType

class BooleanType {
    companion object {
        val type: CustomScalarType =
            CustomScalarType(
                "Boolean",
                "kotlin.Boolean"
            )
    }
}
