package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.compose.foundation.layout.h
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerKt
import functions.AdjustMockConfigBinding
import kotlin.jvm.internal.Lambda

internal class PayScreenPromoBannerLambda(private val onAction: (Action) -> Unit, private val dirty: Int) : Lambda<Unit>(3),
    AdjustMockConfigBinding<h, Composer?, Int, Unit> {
    override operator fun invoke(
        scope: h,
        composer: Composer?,
        changed: Int
    ) {
        // Runs the full body unless the bits of changed under 0x51 equal 16 and i() is true;
        // changed 0x12 masks to 0x10, so then i() decides.
        if ((changed and 0x51) != 16 || !composer!!.i()) {
            if (ComposerKt.O()) {
                ComposerKt.Z(
                    -1209567312,
                    changed,
                    -1,
                    "uk.co.alviro.creditcard.ui.main.pay2021.PayScreen.<anonymous>.<anonymous>.<anonymous> (PayUI.kt:46)"
                )
            }
            // Reuses the remembered click handler unless onAction changed
            composer!!.y(1157296644)
            val invalid = composer.Q(onAction)
            var value = composer.z()
            // Builds a fresh action when onAction changed or z() returns the very object
            // Composer.a.a() gives.
            if (invalid || value === Composer.a.a()) {
                value = PayScreenPromoBannerAction(onAction)
                composer.q(value)
            }
            composer.P()
            PayScreenPromoBanner(
                value as (() -> Unit),
                composer,
                0
            )
            if (ComposerKt.O()) {
                ComposerKt.Y()
            }
        } else {
            composer!!.I()
        }
    }
}
