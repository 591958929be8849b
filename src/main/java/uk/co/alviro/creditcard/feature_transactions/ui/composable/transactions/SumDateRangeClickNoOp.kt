/*
 * A click callback with an empty body, so invoking it changes nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object SumDateRangeClickNoOp : Function0<Unit> {
    override fun invoke() {
    }
}
