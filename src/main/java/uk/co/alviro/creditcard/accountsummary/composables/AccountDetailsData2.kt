/*
 * Holds the account summary's display-ready amounts and flags as an immutable value, each amount
 * defaulting to zero passed through formatCurrency.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import uk.co.alviro.creditcard.core.utils.formatCurrency

/**
 * Account details shown in the account summary.
 */
data class AccountDetailsData2(
    val availableToSpend: String = 0.0.formatCurrency(),
    val currentBalance: String = 0.0.formatCurrency(),
    val creditLimit: String = 0.0.formatCurrency(),
    val hideMarketingImage: Boolean = false,
    val balancePercentage: Float = 0f,
    val hasNoBalanceDue: Boolean = false,
) {
    /**
     * Written by hand rather than generated, so a constructor field added later appears in this
     * string only if it is also added here.
     */
    override fun toString(): String =
        "AccountDetailsData(availableToSpend=$availableToSpend, currentBalance=$currentBalance, " +
            "creditLimit=$creditLimit, hideMarketingImage=$hideMarketingImage, " +
            "balancePercentage=$balancePercentage, hasNoBalanceDue=$hasNoBalanceDue)"
}
