/*
 * Maps the schema scalar Date to kotlinx.datetime.LocalDate, naming it by string.
 */
package app.graphql.schema5

import com.apollographql.apollo3.api.CustomScalarType

class LocalDateType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
