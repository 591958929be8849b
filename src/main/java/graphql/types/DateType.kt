/*
 * Declares the Date custom scalar, mapped to kotlinx.datetime.LocalDate values.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public class DateType {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("Date", "kotlinx.datetime.LocalDate")
    }
}
