/*
 * Turns the READ and UNREAD strings of the MarkState GraphQL enum into constants, and unrecognised
 * strings become UNKNOWN__.
 */
package uk.co.alviro.creditcard.graphql.core.type

import com.apollographql.apollo3.api.EnumType

enum class MarkState(val rawValue: String) {
    READ("READ"),
    UNREAD("UNREAD"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Lists only the schema's values and leaves out UNKNOWN__.
         */
        val type: EnumType = EnumType(
                name = "MarkState",
                values = listOf("READ", "UNREAD")
        )
        fun fromRawValue(rawValue: String): MarkState = values().find { it.rawValue == rawValue } ?: UNKNOWN__
    }

}
