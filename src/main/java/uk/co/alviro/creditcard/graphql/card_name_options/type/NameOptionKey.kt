/*
 * Maps the string values of the NameOptionKey GraphQL enum to Kotlin constants. UNKNOWN__ catches
 * any string outside the four listed ones, and rawValue gives back the string to send.
 */
package uk.co.alviro.creditcard.graphql.card_name_options.type

import com.apollographql.apollo3.api.EnumType

enum class NameOptionKey(val rawValue: String) {
    SHORT_SHORT("SHORT_SHORT"),
    LONG_SHORT("LONG_SHORT"),
    SHORT_LONG("SHORT_LONG"),
    LONG_LONG("LONG_LONG"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "NameOptionKey",
                values = listOf("SHORT_SHORT", "LONG_SHORT", "SHORT_LONG", "LONG_LONG")
        )
        /**
         * The match is exact and case-sensitive, so "long_long" yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): NameOptionKey = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
