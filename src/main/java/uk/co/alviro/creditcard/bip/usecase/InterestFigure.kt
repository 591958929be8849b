/*
 * Tags a Money amount as either interest saved or total interest; each subclass also passes it to
 * the base value.
 */
package uk.co.alviro.creditcard.bip.usecase

import uk.co.alviro.creditcard.core.base.Money

sealed class InterestFigure(private val value: Money) {

    abstract val amount: Money

    data class InterestSaved(override val amount: Money) : InterestFigure(amount)

    data class TotalInterest(override val amount: Money) : InterestFigure(amount)
}
