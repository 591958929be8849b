package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.newday.pulse.R
import functions.AdjustMockConfigBinding
import kotlin.jvm.internal.Lambda
import res.ResourceStrings

internal class PayScreenTransferLambda(private val state: PayState, private val onAction: (Action) -> Unit, private val dirty: Int) : Lambda<Unit>(3),
        AdjustMockConfigBinding<h, Composer?, Int, Unit> {
    override operator fun invoke(
            scope: h,
            composer: Composer?,
            changed: Int
    ) {
        // Runs the rows unless changed masked by 0x51 equals 16 and i() is true, in which case
        // only I() runs.
        if ((changed and 0x51) != 16 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                        -63476872,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.ui.main.pay2021.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:108)"
                )
            }
            composer!!.y(1207217702)
            // Rows keep a fixed order, money transfer then balance transfer, each drawn only when
            // its flag is true.
            if (state.moneyTransferVisible) {
                val icon = R.drawable.ic_cached
                val title = ResourceStrings.stringResource(R.string.money_transfer, composer, 0)
                // Reuses the remembered click handler unless onAction changed
                composer.y(1157296644)
                var invalid = composer.Q(onAction)
                var value = composer.z()
                if (invalid || value === Composer.a.a()) {
                    val moneyTransferAction: () -> Unit = PayScreenMoneyTransferAction(onAction)
                    value = moneyTransferAction
                    composer.q(moneyTransferAction)
                }
                composer.P()

                PayScreenItem(
                        icon,
                        title,
                        false,
                        null,
                        value as (() -> Unit),
                        composer,
                        0,
                        0xc
                )
            }
            // Closes the group opened by y(1207217702) on both outcomes of the money transfer
            // check.
            composer.P()
            composer.y(1207218051)
            // Divider only between two drawn rows: money true and balance false gives one row and
            // no divider.
            if (state.moneyTransferVisible && state.balanceTransferVisible) {
                PayScreenDivider(composer, 0)
            }
            composer.P()
            // Balance transfer gets its own handler slot, rebuilt when onAction changes, separate
            // from money transfer's.
            if (state.balanceTransferVisible) {
                val title = ResourceStrings.stringResource(R.string.balance_transfer, composer, 0)
                composer.y(1157296644)
                val invalid = composer.Q(onAction)
                var value = composer.z()
                if (invalid || value === Composer.a.a()) {
                    value = PayScreenBalanceTransferAction(onAction)
                    composer.q(value)
                }
                composer.P()
                PayScreenItem(
                        R.drawable.ic_balance_transfer,
                        title,
                        false,
                        null,
                        value as (() -> Unit),
                        composer,
                        0,
                        0xc
                )
            }
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer!!.I()
        }
    }
}
