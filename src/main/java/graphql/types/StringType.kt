/*
 * Declares the String scalar as a custom scalar mapped to kotlin.String.
 */
package graphql.types

import com.apollographql.apollo3.api.CustomScalarType

public class StringType {
    public companion object {
        public val type: CustomScalarType = CustomScalarType("String", "kotlin.String")
    }
}
