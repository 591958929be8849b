package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import functions.AdjustMockConfigBinding
import kotlin.jvm.internal.Lambda

internal class PayScreenManageDDLambda(private val onAction: (Action) -> Unit, private val dirty: Int) : Lambda<Unit>(3),
    AdjustMockConfigBinding<h, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: h,
        composer: Composer?,
        changed: Int
    ) {
        // The else branch runs only if changed masked by 0x51 is exactly 16 and i() returns true.
        if ((changed and 0x51) != 16 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1801381131,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay2021.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:61)"
                )
            }
            // Reuses the remembered click handler unless onAction changed
            composer!!.y(1157296644)
            val invalid = composer.Q(onAction)
            var value = composer.z()
            if (invalid || value === Composer.a.a()) {
                value = PayScreenManageDDAction(onAction)
                composer.q(value)
            }
            composer.P()
            // The cast holds only while the slot read by z() or filled by q stores this action.
            PayManageDDItem(value as (() -> Unit), composer, 0)
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer!!.I()
        }
    }
}
