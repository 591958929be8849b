/*
 * Maps between a payment amount and a slider percentage over two steps, first then second. It
 * delegates to a PaymentStepCalculator built with the maximum, which walks the steps in argument
 * order.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class TwoStepCalculator(maximum: Money) {

    private val calculator = PaymentStepCalculator(maximum)

    fun percentageForAmount(
        amount: Money,
        first: Pair<Money, Float>,
        second: Pair<Money, Float>
    ): Double = calculator.percentageForAmount(amount, first, second)

    fun amountForPercentage(
        percentage: Int,
        first: Pair<Money, Float>,
        second: Pair<Money, Float>
    ): Money = calculator.amountForPercentage(percentage, first, second)
}
