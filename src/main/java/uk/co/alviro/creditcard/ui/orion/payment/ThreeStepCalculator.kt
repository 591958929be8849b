/*
 * Maps between a payment amount and a slider percentage over three steps (minimum, suggested,
 * statement). They are passed in that order to a PaymentStepCalculator built with the maximum.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class ThreeStepCalculator(maximum: Money) {

    private val calculator = PaymentStepCalculator(maximum)

    fun percentageForAmount(
        amount: Money,
        min: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Double = calculator.percentageForAmount(amount, min, suggested, statement)

    fun amountForPercentage(
        percentage: Int,
        min: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Money = calculator.amountForPercentage(percentage, min, suggested, statement)
}
