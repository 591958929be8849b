/*
 * A dismiss-style callback with an empty body, so calling it changes nothing.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private object PreviewInfoDialogDismiss : Function0<Unit> {
    override fun invoke() {
    }
}
