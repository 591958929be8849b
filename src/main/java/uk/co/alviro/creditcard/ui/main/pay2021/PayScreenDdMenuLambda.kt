package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import com.newday.pulse.R
import functions.AdjustMockConfigBinding
import kotlin.jvm.internal.Lambda
import res.ResourceStrings

internal class PayScreenDdMenuLambda(private val onAction: (Action) -> Unit, private val dirty: Int) : Lambda<Unit>(3),
        AdjustMockConfigBinding<h, Composer?, Int, Unit> {
    override operator fun invoke(
            scope: h,
            composer: Composer?,
            changed: Int
    ) {
        // The else branch runs only when changed masked by 0x51 equals 16 and i() is true.
        if ((changed and 0x51) != 16 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                        261033612,
                        changed,
                        -1,
                        "uk.co.alviro.creditcard.ui.main.pay2021.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:51)"
                )
            }
            val title = ResourceStrings.stringResource(R.string.dd_menu_title, composer!!, 0)
            // Reuses the remembered click handler unless onAction changed
            composer.y(1157296644)
            val invalid = composer.Q(onAction)
            var value = composer.z()
            // A new PayScreenDdMenuAction replaces the stored one whenever onAction differs;
            // otherwise the earlier instance is reused.
            if (invalid || value === Composer.a.a()) {
                value = PayScreenDdMenuAction(onAction)
                composer.q(value)
            }
            composer.P()
            // The cast assumes the stored value is a function; anything else throws
            // ClassCastException.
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
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer!!.I()
        }
    }
}
