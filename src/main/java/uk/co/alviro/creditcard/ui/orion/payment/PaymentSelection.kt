package uk.co.alviro.creditcard.ui.orion.payment

import logging.Logger
import uk.co.alviro.creditcard.core.base.Money
import util.fuzzyProportion

interface PaymentSelection {
    /**
     * Will compare [comparisons] amounts and try to 'snap' the selectedPayment amount to the first
     * comparison it is close to. If we can use it, we snap -- otherwise, the selected payment is
     * returned unchanged.
     */
    fun snap(
        selectedPayment: Money,
        toSteppedPercentage: (payment: Money) -> Double,
        toSteppedCurrency: (percentage: Int) -> Money,
        comparisons: List<Money>
    ): Money {
        // Comparisons are tried in list order and the first close one wins, so earlier entries
        // take priority. An empty list returns selectedPayment unchanged.
        for (amount in comparisons) {
            if (isCloseTo(selectedPayment, toSteppedPercentage, toSteppedCurrency, amount)) {
                Logger.log("Selected payment $selectedPayment is close to $amount")
                return amount
            }
        }

        return selectedPayment
    }

    /**
     * Close means [payment] lies within three stepped percentage points either side of [comparison].
     */
    private fun isCloseTo(
        payment: Money,
        toSteppedPercentage: (payment: Money) -> Double,
        toSteppedCurrency: (percentage: Int) -> Money,
        comparison: Money
    ): Boolean {
        // The band is built in whole stepped percentage points, e.g. a comparison at 40 gives
        // thresholds at 37 and 43, both inclusive.
        val realisedPercentage = toSteppedPercentage(comparison).fuzzyProportion()
        val higherThreshold = toSteppedCurrency(realisedPercentage + 3)
        val lowerThreshold = toSteppedCurrency(realisedPercentage - 3)

        return payment.amount >= lowerThreshold.amount && payment.amount <= higherThreshold.amount
    }
}
