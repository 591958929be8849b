/*
 * Maps the GraphQL NameOptionKey enum's wire strings to Kotlin constants, with UNKNOWN__ returned
 * for any string the schema list does not hold.
 */
package uk.co.alviro.creditcard.graphql.mycard.type

import com.apollographql.apollo3.api.EnumType

enum class NameOptionKey(
    val rawValue: String
) {
    SHORT_SHORT(rawValue = "SHORT_SHORT"),
    LONG_SHORT(rawValue = "LONG_SHORT"),
    SHORT_LONG(rawValue = "SHORT_LONG"),
    LONG_LONG(rawValue = "LONG_LONG"),
    UNKNOWN__(rawValue = "UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(name = "NameOptionKey",
            values = listOf("SHORT_SHORT",
            "LONG_SHORT",
            "SHORT_LONG",
            "LONG_LONG"))

        /**
         * Exact, case-sensitive linear search over all constants, so "MEDIUM" matches none and
         * yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): NameOptionKey = values().find { it.rawValue == rawValue} ?: UNKNOWN__
    }
}
