/*
 * Turns a PayState into a column slot of up to three rows: a setup-or-manage row, pay online and
 * pay by card. A divider appears only between two neighbouring rows that are both shown, and each
 * row's click reaches onAction as its own Action.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.newday.pulse.R

internal fun PayScreenStateLambda(
    state: PayState,
    onAction: (Action) -> Unit
): @Composable ColumnScope.() -> Unit = {
            if (state.isPaymentOnlinePromoBannerVisible) {
                // Setup wins when setupDDVisible and manageDDVisible are both true, so at most one
                // of these rows appears, and neither appears unless
                // isPaymentOnlinePromoBannerVisible is set.
                if (state.setupDDVisible) {
                    val title = stringResource(R.string.dd_menu_title)
                    PayScreenItem(
                        R.drawable.ic_today,
                        title,
                        onClick = { onAction(Action.SETUP_DD) }
                    )
                } else if (state.manageDDVisible) {
                    PayManageDDItem { onAction(Action.MANAGE_DD) }
                }
            }
            if ((state.setupDDVisible || state.manageDDVisible) && state.isPaymentOnlinePromoBannerVisible && state.payOnlineVisible) {
                // This repeats both neighbours' guards, so if pay online is hidden, no divider
                // separates the setup or manage row from pay by card.
                PayScreenDivider()
            }
            if (state.payOnlineVisible) {
                val title = stringResource(R.string.pay_online)
                // Unlike the other rows, this one shows the info icon and passes a second handler
                // for it.
                PayScreenItem(
                    R.drawable.ic_swap_horiz,
                    title,
                    true,
                    { onAction(Action.INFO) },
                    { onAction(Action.PAY_ONLINE) }
                )
            }
            if (state.payOnlineVisible && state.payByCardVisible) {
                PayScreenDivider()
            }
            if (state.payByCardVisible) {
                val title = stringResource(R.string.pay_by_card)
                PayScreenItem(
                    R.drawable.ic_payment,
                    title,
                    onClick = { onAction(Action.PAY_BY_CARD) }
                )
            }
}
