package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import q0.b_2
import q0.h
import resources.ButtonColors
import resources.DefaultValues
import java.util.Locale

/**
 * Each lambda is created once and shared, so every use of the month picker button gets the same
 * instance.
 */
internal object ComposableSingletonsMonthPickerDialog {
    // Content of the month picker's outlined button: an upper-cased label.
    val monthPickerLambda = composableLambdaInstance(
        -2088507573,
        false
    ) { _: RowScope, composer: Composer, changed: Int ->
        if ((changed and 81) != 16 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    -2088507573,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.datepicker.ComposableSingletons\$MonthPickerDialogKt.lambda-1.<anonymous> (MonthPickerDialog.kt:244)"
                )
            }
            val nextButtonText = h.a(DefaultValues.monthPickerButtonText, composer, 0)
            // Locale.ENGLISH keeps the upper-casing the same on every device. With a Turkish
            // default locale, for example, "i" would become a dotted capital.
            Text(
                nextButtonText.uppercase(Locale.ENGLISH),
                null,
                b_2.a(ButtonColors.monthPickerButtonTextColor, composer, 0),
                0L,
                null,
                null,
                null,
                0L,
                null,
                null,
                0L,
                0,
                false,
                0,
                0,
                null,
                MaterialTheme.typography.e(),
                composer,
                0,
                0,
                65530
            )
            // Start and end are guarded by the same check, so an end is emitted only when tracing
            // is on.
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            // This branch runs only when the bits under mask 81 equal 16 and the composer can
            // skip. The earlier output is kept.
            composer.skipToGroupEnd()
        }
    }
}
