/*
 * A no-argument click callback that does nothing when invoked.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object PreviewHeaderFilterClick : Function0<Unit> {
    override fun invoke() {
    }
}
