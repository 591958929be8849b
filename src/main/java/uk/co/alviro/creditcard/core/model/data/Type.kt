/*
 * Lists six alert kinds, from purchase alerts to statement alerts.
 */
package uk.co.alviro.creditcard.core.model.data

enum class Type {
    PURCHASE_ALERTS,
    PAYMENT_DUE_ALERTS,
    OVERLIMIT_ALERT,
    MISSED_PAYMENTS_ALERTS,
    SPEND_CAP_ALERTS,
    STATEMENT_ALERTS,
}
