/*
 * Forwards each no-argument invocation to the wrapped dismiss callback and adds nothing else.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

private class InfoDialogDismissCallback(
    private val onDismiss: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        onDismiss()
    }
}
