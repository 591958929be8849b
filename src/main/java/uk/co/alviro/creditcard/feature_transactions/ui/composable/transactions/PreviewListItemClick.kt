/*
 * A no-argument click callback that returns without doing anything.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object PreviewListItemClick : Function0<Unit> {
    override fun invoke() {
    }
}
