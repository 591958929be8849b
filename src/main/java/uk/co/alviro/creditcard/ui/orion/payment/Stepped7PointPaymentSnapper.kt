/*
 * Snaps a chosen payment for statements that are over the credit limit and also in arrears or
 * overdue. Each method orders the two clearing amounts, then pairs five statement amounts with the
 * five positions in SliderBounds. It passes snap an amount-to-percent converter and a
 * percent-to-amount converter, both built on FiveStepCalculator, along with a list of six
 * candidate amounts that also includes fullBalance.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Statement

internal class Stepped7PointPaymentSnapper(private val mapper: FiveStepCalculator) : PaymentSelection {

    fun snapToArrears(
        selectedPayment: Money,
        repayment: Statement.DatedStatement.OverCreditLimitAndArrears,
        tuple: SliderBounds
    ): Money {
        // The smaller clearing amount goes with the first position and the larger with the second,
        // so the anchors rise with position; when the two are equal, both anchors take
        // clearArrears.
        val firstValue = if (repayment.clearCreditLimit < repayment.clearArrears)
            repayment.clearCreditLimit else repayment.clearArrears
        val secondValue = if (repayment.clearCreditLimit > repayment.clearArrears)
            repayment.clearCreditLimit else repayment.clearArrears
        // Both lambdas use identical anchor pairs, so an edit to one must be made in the other.
        // The candidate list keeps the unordered credit-limit and arrears values and adds
        // fullBalance, which has no anchor.
        return snap(selectedPayment, { amount ->
            mapper.percentageForAmount(
                amount,
                firstValue to tuple.first,
                secondValue to tuple.second,
                repayment.clearArrearsAndCreditLimit to tuple.third,
                repayment.suggestedPayment to tuple.fourth,
                repayment.fullStatement to tuple.fifth
            )
        }, { percent ->
            mapper.amountForPercentage(
                percent,
                firstValue to tuple.first,
                secondValue to tuple.second,
                repayment.clearArrearsAndCreditLimit to tuple.third,
                repayment.suggestedPayment to tuple.fourth,
                repayment.fullStatement to tuple.fifth
            )
        }, listOf(
            repayment.clearCreditLimit,
            repayment.clearArrears,
            repayment.clearArrearsAndCreditLimit,
            repayment.suggestedPayment,
            repayment.fullStatement,
            repayment.fullBalance
        ))
    }

    /**
     * Same steps as snapToArrears, with clearOverdue and clearOverdueAndCreditLimit in place of
     * the arrears amounts.
     */
    fun snapToPastDue(
        selectedPayment: Money,
        repayment: Statement.DatedStatement.OverCreditLimitAndOverdue,
        tuple: SliderBounds
    ): Money {
        // The equal case sends clearOverdue to both the first and second anchors.
        val firstValue = if (repayment.clearCreditLimit < repayment.clearOverdue)
            repayment.clearCreditLimit else repayment.clearOverdue
        val secondValue = if (repayment.clearCreditLimit > repayment.clearOverdue)
            repayment.clearCreditLimit else repayment.clearOverdue
        return snap(selectedPayment, { amount ->
            mapper.percentageForAmount(
                amount,
                firstValue to tuple.first,
                secondValue to tuple.second,
                repayment.clearOverdueAndCreditLimit to tuple.third,
                repayment.suggestedPayment to tuple.fourth,
                repayment.fullStatement to tuple.fifth
            )
        }, { percent ->
            mapper.amountForPercentage(
                percent,
                firstValue to tuple.first,
                secondValue to tuple.second,
                repayment.clearOverdueAndCreditLimit to tuple.third,
                repayment.suggestedPayment to tuple.fourth,
                repayment.fullStatement to tuple.fifth
            )
        }, listOf(
            repayment.clearCreditLimit,
            repayment.clearOverdue,
            repayment.clearOverdueAndCreditLimit,
            repayment.suggestedPayment,
            repayment.fullStatement,
            repayment.fullBalance
        ))
    }
}
