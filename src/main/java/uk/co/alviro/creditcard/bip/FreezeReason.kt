package uk.co.alviro.creditcard.bip

/**
 * Why spending on the account is frozen, as worked out by AccountSummaryMapper.determineFreezeReason.
 */
enum class FreezeReason {
    CREDIT_LIMIT_EXCEEDED,
    PAYMENT_OVERDUE,
    USER_FREEZE_CAP_EXCEEDED,
}
