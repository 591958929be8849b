/*
 * Maps the REGISTER, UNREGISTER and UPDATE strings of the AlveRioState GraphQL enum to constants,
 * and keeps UNKNOWN__ for any other value.
 */
package uk.co.alviro.creditcard.graphql.credit_coach.type

import com.apollographql.apollo3.api.EnumType

enum class AlveRioState(val rawValue: String) {
    REGISTER("REGISTER"),
    UNREGISTER("UNREGISTER"),
    UPDATE("UPDATE"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "AlveRioState",
                values = listOf("REGISTER", "UNREGISTER", "UPDATE")
        )
        /**
         * Scans the constants in declaration order, and when nothing matches it returns UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): AlveRioState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
