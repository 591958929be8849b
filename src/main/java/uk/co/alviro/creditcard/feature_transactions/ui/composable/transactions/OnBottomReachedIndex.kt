/*
 * Returns the last visible item's index minus the buffer, or null when no item is visible; last
 * index 20 with buffer 5 gives 15.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import androidx.compose.foundation.lazy.LazyListState

private class OnBottomReachedIndex(
    private val listState: LazyListState,
    private val bufferValue: Int,
) : Function0<Int?> {
    override fun invoke(): Int? {
        return listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index?.minus(bufferValue)
    }
}
