/*
 * Maps the GraphQL scalar "Date" to kotlinx.datetime.LocalDate by its class name.
 */
package app.schema

import com.apollographql.apollo3.api.CustomScalarType

class DateScalarType {
    companion object {
        val type: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
