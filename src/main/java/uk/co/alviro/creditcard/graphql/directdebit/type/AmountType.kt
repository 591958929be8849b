/*
 * Holds the four AmountType GraphQL values as constants, and each one keeps its raw string so it
 * can be converted back and forth.
 */
package uk.co.alviro.creditcard.graphql.directdebit.type

import com.apollographql.apollo3.api.EnumType

enum class AmountType(val rawValue: String) {
    PAYMENT_REQUESTED("PAYMENT_REQUESTED"),
    FIXED_PAYMENT("FIXED_PAYMENT"),
    FULL_BALANCE("FULL_BALANCE"),
    BOOSTED_PAYMENT("BOOSTED_PAYMENT"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "AmountType",
                values = listOf("PAYMENT_REQUESTED", "FIXED_PAYMENT", "FULL_BALANCE", "BOOSTED_PAYMENT")
        )
        /**
         * An unlisted string such as "MINIMUM" finds no constant and maps to UNKNOWN__, where
         * valueOf would throw.
         */
        fun fromRawValue(rawValue: String): AmountType = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
