/*
 * Works out the interest figures shown for a chosen credit card payment. calculateInterest turns
 * an account summary into a Statement through MapAccountUseCase, then hands it to computeInterest.
 * computeInterest puts two results into an InterestBreakdown. The first is the interest left after
 * a year of paying that amount. The second is either the total first-year interest or the interest
 * saved against paying only the minimum. Balance, APR and payment go to InterestCalculator as
 * doubles.
 */
package uk.co.alviro.creditcard.bip.usecase

import app.interest.InterestCalculator
import java.math.BigDecimal
import java.math.RoundingMode
import logging.Logger
import app.model.AccountSummaryModel
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.toMoney
import uk.co.alviro.creditcard.core.repo.Statement

class CalculateInterestUseCase(
    private val paymentCalculator: InterestCalculator,
    private val getRepaymentInfoUseCase: MapAccountUseCase,
) {
    /**
     * Gives zero when the payment covers the full statement balance, e.g. 500.00 paid on a 480.00
     * balance. Otherwise it asks the calculator for the interest still owed after a year of that
     * payment.
     */
    private fun interestRemaining(
        repayment: Statement,
        selectedPayment: Money,
    ): Money {
        val balance = repayment.fullStatement.amount.toDouble()
        val interestAPR = repayment.apr
        val payment = selectedPayment.amount.toDouble()
        return if (payment >= balance) {
            0.0
        } else {
            val interestAfterOneYear = paymentCalculator.interestAfterPayment(balance, interestAPR, payment)
            interestAfterOneYear
        }.toMoney()
    }

    /**
     * When showTotal is true, first-year interest is rounded up to two decimals. When false, the
     * result is the absolute gap between first-year interest at this payment and interest at the
     * minimum, e.g. 30.004 - 42.50 = -12.496, reported as 12.50.
     */
    private fun buildInterestResult(
        showTotal: Boolean,
        repayment: Statement,
        selectedPayment: Money,
    ): InterestFigure =
        paymentCalculator
            .firstYearInterest(
                repayment.fullStatement.amount.toDouble(),
                repayment.apr,
                selectedPayment.amount.toDouble(),
            ).let { totalInterestOverTwelveMonths ->
                if (showTotal) {
                    // Building the BigDecimal from the double's string keeps its short decimal
                    // form instead of the full binary expansion.
                    val interestPayment = totalInterestOverTwelveMonths.toString()
                    InterestFigure.TotalInterest(
                        amount =
                            BigDecimal(interestPayment)
                                .setScale(2, RoundingMode.UP)
                                .toMoney(),
                    )
                } else {
                    val minimumInterest =
                        paymentCalculator
                            .totalInterestAtMinimum(
                                repayment.fullStatement.amount.toDouble(),
                                repayment.apr,
                            )
                    val interestDifference =
                        BigDecimal(totalInterestOverTwelveMonths.toString())
                            .subtract(BigDecimal(minimumInterest.toString()))
                    // Paying above the minimum is expected to cost less interest, so a positive
                    // difference is only logged; abs still reports it as a saving.
                    if (BigDecimal.ZERO < interestDifference) {
                        Logger.debug("We wouldn't expect to get into this path with a positive difference")
                    }
                    InterestFigure.InterestSaved(interestDifference.abs().setScale(2, RoundingMode.UP).toMoney())
                }
            }

    suspend fun calculateInterest(
        summary: AccountSummaryModel,
        selectedPayment: Money,
    ): InterestBreakdown =
        getRepaymentInfoUseCase.map(summary).let { repayment ->
            computeInterest(selectedPayment, repayment)
        }

    fun computeInterest(
        selectedPayment: Money,
        repayment: Statement,
    ): InterestBreakdown {
        // The comparison includes equality, so paying exactly the minimum, e.g. 25.00 against a
        // 25.00 minimum, shows the total interest rather than a saving.
        val isPayment = selectedPayment.amount <= repayment.minimum.amount
        val interestResult = buildInterestResult(isPayment, repayment, selectedPayment)
        Logger.verbose("Should show total interest over 12 months: $isPayment")
        val interestBreakdown =
            InterestBreakdown(
                interestRemaining(repayment, selectedPayment),
                interestResult,
            )
        Logger.verbose("Calculated interest: $interestBreakdown")
        return interestBreakdown
    }
}
