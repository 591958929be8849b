/*
 * A no-argument callback whose invocation has no effect at all.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object PreviewDismissCallback : Function0<Unit> {
    override fun invoke() {
    }
}
