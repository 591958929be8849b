/*
 * Exposes MPDPreview through invoke, so the object can be called like a function.
 */
package uk.co.alviro.library_compose_widgets.composables.datepicker

import androidx.compose.runtime.Composable

object DefaultGroupMPDPreviewLambda1 {
    @Composable
    operator fun invoke() {
            MPDPreview()
    }
}
