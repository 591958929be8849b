/*
 * Maps the GraphQL scalar named Date to the class name kotlinx.datetime.LocalDate.
 */
package app.graphql.schema3

import com.apollographql.apollo3.api.CustomScalarType

class DateScalar {
    companion object {
        val type = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
