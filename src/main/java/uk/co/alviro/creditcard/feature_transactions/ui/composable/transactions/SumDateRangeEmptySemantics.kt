/*
 * A semantics-block function that leaves its receiver untouched, so it sets no semantics
 * properties.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.ui.semantics.SemanticsPropertyReceiver

private object SumDateRangeEmptySemantics : Function1<SemanticsPropertyReceiver, Unit> {
    override fun invoke(p1: SemanticsPropertyReceiver) {
    }
}
