package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.newday.pulse.R
import functions.AdjustMockConfigBinding
import kotlin.jvm.internal.Lambda
import res.ResourceStrings

internal class PayScreenStateLambda(
    private val state: PayState,
    private val onAction: (Action) -> Unit,
    private val dirty: Int
) : Lambda<Unit>(3), AdjustMockConfigBinding<h, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: h,
        composer: Composer?,
        changed: Int
    ) {
        // Full body unless changed masked by 0x51 equals 16 and i() is true.
        if ((changed and 0x51) != 16 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    71105817,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay2021.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:69)"
                )
            }
            composer!!.y(1207215725)
            // The direct debit row appears only with the promo banner flag; setup wins over manage
            // when both are true, and neither gives an empty group.
            if (state.isPaymentOnlinePromoBannerVisible()) {
                if (state.setupDDVisible) {
                    composer.y(1207215822)
                    val title = ResourceStrings.stringResource(R.string.dd_menu_title, composer, 0)
                    // Reuses the remembered click handler unless onAction changed
                    composer.y(1157296644)
                    val invalid = composer.Q(onAction)
                    var value = composer.z()
                    if (invalid || value === Composer.a.a()) {
                        value = PayScreenDdMenuItemAction(onAction)
                        composer.q(value)
                    }
                    composer.P()
                    PayScreenItem(
                        R.drawable.ic_today,
                        title,
                        false,
                        null,
                        value as (() -> Unit),
                        composer,
                        0,
                        0xc
                    )
                    // Closes the y opened for this branch; every branch, including the empty else,
                    // pairs one y with one P.
                    composer.P()
                } else if (state.manageDDVisible) {
                    composer.y(1207216171)
                    composer.y(1157296644)
                    val invalid = composer.Q(onAction)
                    var value = composer.z()
                    if (invalid || value === Composer.a.a()) {
                        value = PayScreenManageDDItemAction(onAction)
                        composer.q(value)
                    }
                    composer.P()
                    PayManageDDItem(value as (() -> Unit), composer, 0)
                    composer.P()
                } else {
                    composer.y(1207216281)
                    composer.P()
                }
            }
            // Closes the y(1207215725) group opened before the banner check, whichever branch ran.
            composer.P()
            composer.y(1207216324)
            // Must mirror the branch above: a divider follows a direct debit row only when one was
            // drawn and pay online comes next.
            if ((state.setupDDVisible || state.manageDDVisible) && state.isPaymentOnlinePromoBannerVisible() && state.payOnlineVisible) {
                PayScreenDivider(composer, 0)
            }
            composer.P()
            composer.y(1207216533)
            if (state.payOnlineVisible) {
                val title = ResourceStrings.stringResource(R.string.pay_online, composer, 0)
                composer.y(1157296644)
                val payOnlineInvalid = composer.Q(onAction)
                var payOnlineValue = composer.z()
                if (payOnlineInvalid || payOnlineValue === Composer.a.a()) {
                    payOnlineValue = PayScreenPayOnlineAction(onAction)
                    composer.q(payOnlineValue)
                }
                composer.P()
                // Pay online keeps two separate handlers, each rebuilt on its own when onAction
                // changes.
                composer.y(1157296644)
                val swapInvalid = composer.Q(onAction)
                var swapValue = composer.z()
                if (swapInvalid || swapValue === Composer.a.a()) {
                    swapValue = PayScreenSwapAction(onAction)
                    composer.q(swapValue)
                }
                composer.P()
                // Unlike the other rows, this one passes true and a second handler where the rest
                // pass false and null.
                PayScreenItem(
                    R.drawable.ic_swap_horiz,
                    title,
                    true,
                    payOnlineValue as (() -> Unit),
                    swapValue as (() -> Unit),
                    composer,
                    0x180,
                    0
                )
            }
            composer.P()
            composer.y(1207216994)
            // With both flags true the order is pay online, divider, pay by card; with either
            // false no divider shows.
            if (state.payOnlineVisible && state.payByCardVisible) {
                PayScreenDivider(composer, 0)
            }
            composer.P()
            if (state.payByCardVisible) {
                val title = ResourceStrings.stringResource(R.string.pay_by_card, composer, 0)
                composer.y(1157296644)
                val invalid = composer.Q(onAction)
                var value = composer.z()
                if (invalid || value === Composer.a.a()) {
                    value = PayScreenPayByCardAction(onAction)
                    composer.q(value)
                }
                composer.P()
                PayScreenItem(
                    R.drawable.ic_payment,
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
