package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart

object DefaultGroupMPDPreviewLambda1 : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // The preview is reused only when the bits under mask 11 equal 2 and the composer can
        // skip. Any other value redraws it.
        if ((changed and 11) != 2 || !composer.skipping) {
            if (isTraceInProgress()) {
                traceEventStart(
                    1439193988,
                    changed,
                    -1,
                    "uk.co.alviro.library_compose_widgets.composables.datepicker.ComposableSingletons\$UkconewdaylibrarycomposewidgetscomposablesdatepickerDefaultGroupMPDPreviewKt.lambda-1.<anonymous> (ukconewdaylibrarycomposewidgetscomposablesdatepickerDefaultGroupMPDPreview.kt:14)"
                )
            }
            // The second argument of 0 leaves the preview to run its own change checks.
            MonthPickerDialogPreview(composer, 0)
            if (isTraceInProgress()) {
                traceEventEnd()
            }
        } else {
            composer.skipToGroupEnd()
        }
    }
}
