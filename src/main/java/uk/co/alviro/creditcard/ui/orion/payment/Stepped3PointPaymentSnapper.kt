/*
 * Snaps a selected payment for an arrears statement onto its key amounts. snapToRepayment pairs
 * clearArrears, suggestedPayment and fullStatement with the three given positions and wraps
 * ThreeStepCalculator's two mapping directions in lambdas. It passes these, with four candidate
 * amounts, to PaymentSelection's snap, which the override only delegates to.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.repo.Statement

/**
 * A 3 Point Payment selector, see [PaymentSelection]
 */
class Stepped3PointPaymentSnapper(private val mapper: ThreeStepCalculator) : PaymentSelection {

    override fun snap(
        selectedPayment: Money,
        percentageComputation: (Money) -> Double,
        amountComputation: (Int) -> Money,
        amounts: List<Money>
    ): Money {
        return super.snap(selectedPayment, percentageComputation, amountComputation, amounts)
    }


    fun snapToRepayment(selectedPayment: Money, repayment: Statement.DatedStatement.Arrears, triple: Triple<Float, Float, Float>): Money {
        val percentageComputation = { amount: Money ->
            mapper.percentageForAmount(
                amount,
                repayment.clearArrears to triple.first,
                repayment.suggestedPayment to triple.second,
                repayment.fullStatement to triple.third
            )
        }
        // Uses the same three anchors as percentageComputation, so converting a percentage back
        // lands on matching amounts.
        val amountComputation = { percentage: Int ->
            mapper.amountForPercentage(
                percentage,
                repayment.clearArrears to triple.first,
                repayment.suggestedPayment to triple.second,
                repayment.fullStatement to triple.third
            )
        }

        // fullBalance is a fourth candidate with no anchor position, as in the two-point snapper.
        return snap(
            selectedPayment,
            percentageComputation,
            amountComputation,
            listOf(
                repayment.clearArrears,
                repayment.suggestedPayment,
                repayment.fullStatement,
                repayment.fullBalance
            )
        )
    }

}
