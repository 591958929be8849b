package uk.co.alviro.creditcard.bip

/**
 * The servicing screen a deep link opens; it travels to OrionServicingActivity as a serializable
 * extra.
 */
enum class BipDeeplinkTarget {
    ACCOUNT_SUMMARY,
    SPENDING_CAP,
    TIPS,
    PAYMENT_CALCULATOR,
    HELP_AND_SUPPORT,
    TRUSTED_RETAILERS,
    CREDIT_COACH,
    CREDIT_LIMIT_INCREASES,
    ACCOUNT_SETTINGS,
}
