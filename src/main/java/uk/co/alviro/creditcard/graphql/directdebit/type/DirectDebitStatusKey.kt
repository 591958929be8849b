/*
 * Converts the two DirectDebitStatusKey GraphQL strings to constants and back through rawValue,
 * and maps anything else to UNKNOWN__.
 */
package uk.co.alviro.creditcard.graphql.directdebit.type

import com.apollographql.apollo3.api.EnumType

enum class DirectDebitStatusKey(val rawValue: String) {
    SUCCESS_WITHIN_PAYMENT_CYCLE("SUCCESS_WITHIN_PAYMENT_CYCLE"),
    SUCCESS_OUTSIDE_PAYMENT_CYCLE("SUCCESS_OUTSIDE_PAYMENT_CYCLE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Declares the schema's values for this enum type, and UNKNOWN__ is not among them.
         */
        val type: EnumType = EnumType(
                name = "DirectDebitStatusKey",
                values = listOf("SUCCESS_WITHIN_PAYMENT_CYCLE", "SUCCESS_OUTSIDE_PAYMENT_CYCLE")
        )
        fun fromRawValue(rawValue: String): DirectDebitStatusKey = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
