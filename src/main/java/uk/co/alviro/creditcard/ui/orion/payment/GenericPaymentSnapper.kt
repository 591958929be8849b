/*
 * Snaps a chosen payment onto candidate amounts whose slider positions come from a snap-point
 * list. snapWithPoints wraps PaymentStepCalculator's list-based mappings, amount to percentage and
 * percentage back to amount, in two lambdas. It passes these lambdas and the amounts to
 * PaymentSelection's shared snap.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal

import uk.co.alviro.creditcard.core.base.Money

/**
 * A SnapPoint generic Payment selector, see [PaymentSelection]
 */
class GenericPaymentSnapper(private val mapper: PaymentStepCalculator) : PaymentSelection {



    fun snapWithPoints(selectedPayment: Money, snapPoints: ArrayList<Pair<Money, BigDecimal>>, amounts: List<Money>): Money {
            val percentageComputation = { amount: Money ->
                mapper.percentageForAmountList(amount, snapPoints)
            }
            // snap supplies an Int, which is widened to BigDecimal because the list mapping takes
            // that type.
            val amountComputation = { percentage: Int ->
                mapper.amountForPercentageList(percentage.toBigDecimal(), snapPoints)
            }

        return snap(selectedPayment, percentageComputation, amountComputation, amounts)
    }

    override fun snap(
        selectedPayment: Money,
        percentageComputation: (Money) -> Double,
        amountComputation: (Int) -> Money,
        amounts: List<Money>
    ): Money {
        // Adds nothing and only delegates to the PaymentSelection default.
        return super.snap(selectedPayment, percentageComputation, amountComputation, amounts)
    }

}
