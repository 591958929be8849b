/*
 * Returns a column slot with a money transfer row and a balance transfer row. Each row appears
 * only when its PayState flag is set and sends its own Action on click.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.newday.pulse.R

internal fun PayScreenTransferLambda(state: PayState, onAction: (Action) -> Unit): @Composable ColumnScope.() -> Unit = {
            if (state.moneyTransferVisible) {
                val icon = R.drawable.ic_cached
                val title = stringResource(R.string.money_transfer)

                PayScreenItem(
                        icon,
                        title,
                        onClick = { onAction(Action.MONEY_TRANSFER) }
                )
            }
            if (state.moneyTransferVisible && state.balanceTransferVisible) {
                // The divider is drawn only when both rows are shown, so a lone visible row gets
                // no separator here.
                PayScreenDivider()
            }
            if (state.balanceTransferVisible) {
                val title = stringResource(R.string.balance_transfer)
                PayScreenItem(
                        R.drawable.ic_balance_transfer,
                        title,
                        onClick = { onAction(Action.BALANCE_TRANSFER) }
                )
            }
}
