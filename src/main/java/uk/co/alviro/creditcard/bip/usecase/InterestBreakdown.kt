/*
 * Pairs an interest amount with a 12-month figure that is either interest saved or total interest.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.base.Money

data class InterestBreakdown(
    val amount: Money,
    val over12Months: InterestFigure
) {
    override fun toString(): String = "Interest(amount=$amount, over12Months=$over12Months)"
}
