/*
 * Maps the ACTIVE, COMPLETE and CANCELLED strings of the InstalmentPlanStatus GraphQL enum to
 * constants, and uses UNKNOWN__ for unrecognised input.
 */
package uk.co.alviro.creditcard.graphql.instalment_plans.type

import com.apollographql.apollo3.api.EnumType

enum class InstalmentPlanStatus(val rawValue: String) {
    ACTIVE("ACTIVE"),
    COMPLETE("COMPLETE"),
    CANCELLED("CANCELLED"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        val type: EnumType = EnumType(
                name = "InstalmentPlanStatus",
                values = listOf("ACTIVE", "COMPLETE", "CANCELLED")
        )
        /**
         * Passing "UNKNOWN__" itself also returns UNKNOWN__, but through the match rather than the
         * fallback.
         */
        fun fromRawValue(rawValue: String): InstalmentPlanStatus = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
