/*
 * Wraps a list of typed payment amounts and derives a per-type amount and comparison flags from
 * it, recomputing each on every access.
 */
package app.model

import uk.co.alviro.creditcard.core.model.data.PayOnlineType

data class FasterPayment(
    val nextPaymentDueDate: String?,
    val amounts: List<PayOnlineAmount2>
) {
    /**
     * Takes the first entry of the matching type, so later duplicates are ignored; a missing type
     * reads as 0.0.
     */
    private fun amountOfType(payOnlineType: PayOnlineType): Double {
        return amounts.firstOrNull { it.type == payOnlineType }?.amount ?: 0.0
    }

    val boostedAmount: Double get() = amountOfType(PayOnlineType.BOOSTED)
    val deltaAmount: Double get() = amountOfType(PayOnlineType.DELTA)
    val contractualAmount: Double get() = amountOfType(PayOnlineType.CONTRACTUAL)
    val currentBalanceAmount: Double get() = amountOfType(PayOnlineType.CURRENT_BALANCE)
    val requestedAmount: Double get() = amountOfType(PayOnlineType.REQUESTED)
    val statementAmount: Double get() = amountOfType(PayOnlineType.STATEMENT)
    val hasBoostedAboveRequested: Boolean get() = boostedAmount > requestedAmount
    /**
     * Balance 50.0 with statement 30.0 gives true; balance 0.0 gives false even when the statement
     * differs.
     */
    val isCurrentBalanceUnsettled: Boolean get() = currentBalanceAmount != statementAmount && currentBalanceAmount > 0.0
    val isBalanceMismatched: Boolean get() = !(currentBalanceAmount == statementAmount)
    val hasCurrentBalance: Boolean get() = currentBalanceAmount > 0.0
    /**
     * Requested 0.0 always gives false, even with balance 10.0.
     */
    val isRequestedCoveredByBalance: Boolean get() = requestedAmount > 0.0 && currentBalanceAmount >= requestedAmount
    val hasStatementAmount: Boolean get() = statementAmount > 0.0

}
