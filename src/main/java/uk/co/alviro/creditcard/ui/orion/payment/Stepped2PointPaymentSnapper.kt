/*
 * Snaps a selected payment for overdue and payment-plan statements onto their key amounts. Each
 * entry point ties two statement amounts to the given positions and builds amount-to-percentage
 * and percentage-to-amount lambdas over TwoStepCalculator. It passes these, with a list of three
 * candidate amounts, to PaymentSelection's snap, which this class only delegates to.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Statement

/**
 * A 2 Point Payment selector, see [PaymentSelection]
 */
class Stepped2PointPaymentSnapper(private val mapper: TwoStepCalculator) : PaymentSelection {

    override fun snap(
        selectedPayment: Money,
        percentageComputation: (Money) -> Double,
        amountComputation: (Int) -> Money,
        amounts: List<Money>
    ): Money {
        return super.snap(selectedPayment, percentageComputation, amountComputation, amounts)
    }


    /**
     * pair.first is the position of clearOverdue and pair.second that of fullStatement.
     * fullBalance gets no position here.
     */
    fun snapToOverdueRepayment(selectedPayment: Money, repayment: Statement.DatedStatement.Overdue, pair: Pair<Float, Float>): Money {
        // clearOverdue is anchored at pair.first and fullStatement at pair.second.
        val percentageComputation = { amount: Money ->
            mapper.percentageForAmount(
                amount,
                repayment.clearOverdue to pair.first,
                repayment.fullStatement to pair.second
            )
        }
        // Maps the Int percentage back to Money over the same two anchors, so both directions
        // agree.
        val amountComputation = { percentage: Int ->
            mapper.amountForPercentage(
                percentage,
                repayment.clearOverdue to pair.first,
                repayment.fullStatement to pair.second
            )
        }

        return snap(selectedPayment, percentageComputation, amountComputation, listOf(repayment.clearOverdue, repayment.fullStatement, repayment.fullBalance))
    }

    /**
     * Mirrors snapToOverdueRepayment, with suggestedPayment taking the first position in place of
     * clearOverdue.
     */
    fun snapToPaymentPlanRepayment(selectedPayment: Money, repayment: Statement.DatedStatement.PaymentPlan, pair: Pair<Float, Float>): Money {
        val percentageComputation = { amount: Money ->
            mapper.percentageForAmount(
                amount,
                repayment.suggestedPayment to pair.first,
                repayment.fullStatement to pair.second
            )
        }
        val amountComputation = { percentage: Int ->
            mapper.amountForPercentage(
                percentage,
                repayment.suggestedPayment to pair.first,
                repayment.fullStatement to pair.second
            )

        }

        // fullBalance is a candidate here too, even though neither lambda anchors it.
        return snap(selectedPayment, percentageComputation, amountComputation, listOf(repayment.suggestedPayment, repayment.fullStatement, repayment.fullBalance))
    }

}
