/*
 * Represents the four TorroTraStatusState GraphQL values as constants. fromRawValue reads them
 * from raw strings and falls back to UNKNOWN__.
 */
package uk.co.alviro.creditcard.graphql.syrebex.type

import com.apollographql.apollo3.api.EnumType

enum class TorroTraStatusState(val rawValue: String) {
    AVAILABLE("AVAILABLE"),
    INITIATED("INITIATED"),
    ACCEPTED("ACCEPTED"),
    INVALID("INVALID"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "TorroTraStatusState",
                values = listOf("AVAILABLE", "INITIATED", "ACCEPTED", "INVALID")
        )
        /**
         * The comparison is exact, so " ACCEPTED" with a leading space yields UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): TorroTraStatusState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
