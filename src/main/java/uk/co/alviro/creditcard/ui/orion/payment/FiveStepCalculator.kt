/*
 * Maps between a payment amount and a slider percentage using five steps. Each step pairs an
 * amount with its percentage position, and all five go in this order to a PaymentStepCalculator
 * that holds the maximum.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money

class FiveStepCalculator(maximum: Money) {

    private val calculator = PaymentStepCalculator(maximum)

    fun percentageForAmount(
        amount: Money,
        smallerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        largerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        pastDueOrArrearsAndOverlimit: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>,
    ): Double = calculator.percentageForAmount(
        amount,
        smallerOfPastDueArrearsOrOverlimit,
        largerOfPastDueArrearsOrOverlimit,
        pastDueOrArrearsAndOverlimit,
        suggested,
        statement
    )

    fun amountForPercentage(
        percentage: Int,
        smallerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        largerOfPastDueArrearsOrOverlimit: Pair<Money, Float>,
        pastDueOrArrearsAndOverlimit: Pair<Money, Float>,
        suggested: Pair<Money, Float>,
        statement: Pair<Money, Float>
    ): Money = calculator.amountForPercentage(
        percentage,
        smallerOfPastDueArrearsOrOverlimit,
        largerOfPastDueArrearsOrOverlimit,
        pastDueOrArrearsAndOverlimit,
        suggested,
        statement
    )
}
