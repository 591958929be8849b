package uk.co.alviro.creditcard.core.model.data

enum class PayOnlineType {
    BOOSTED, CONTRACTUAL, CURRENT_BALANCE, DELTA, REQUESTED, STATEMENT, UNKNOWN;

    companion object {
        /**
         * Matches the server's text to a constant by name, ignoring case; anything else is UNKNOWN.
         */
        fun fromString(value: String?): PayOnlineType = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
