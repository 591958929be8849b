/*
 * Declares the DateTime custom scalar, mapped to the untyped kotlin.Any.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public class DateTimeType {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("DateTime", "kotlin.Any")
    }
}
