/*
 * Accepts an option index and ignores it, so selection has no effect.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object PreviewOptionSelectedCallback : Function1<Int, Unit> {
    override fun invoke(p1: Int) {
    }
}
