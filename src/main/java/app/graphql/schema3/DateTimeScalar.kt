/*
 * Maps the GraphQL scalar named DateTime to the class name kotlinx.datetime.Instant.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.CustomScalarType

class DateTimeScalar {
    companion object {
        val type = CustomScalarType("DateTime", "kotlinx.datetime.Instant")
    }
}
