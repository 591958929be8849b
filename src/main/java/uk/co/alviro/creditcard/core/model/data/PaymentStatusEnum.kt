package uk.co.alviro.creditcard.core.model.data

enum class PaymentStatusEnum {
    PENDING,
    COMPLETED,
    REJECTED,
    UNKNOWN;

    companion object {
        /**
         * Matches the server's text to a constant by name, ignoring case; anything else is UNKNOWN.
         */
        fun fromStatus(value: String?): PaymentStatusEnum = entries.firstOrNull { it.name.equals(value, ignoreCase = true) } ?: UNKNOWN
    }
}
