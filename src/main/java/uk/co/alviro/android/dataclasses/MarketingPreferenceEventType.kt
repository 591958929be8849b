/*
 * Alert types read from responses, whose names must match the JSON strings exactly.
 */
package uk.co.alviro.android.dataclasses

enum class MarketingPreferenceEventType {
    SPEND_TRANSACTION_ALERTS,
    PAYMENT_DUE_ALERTS,
    OVERLIMIT_ALERT,
    MISSED_PAYMENTS_ALERTS,
    SPEND_CAP_ALERTS,
    STATEMENT_ALERTS,
}
