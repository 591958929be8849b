/*
 * Exposes the spinner preview as an internal composable lambda value.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.runtime.Composable

internal val BipFullScreenLoadingSpinnerPreviewLambda: @Composable () -> Unit = {
    BipFullScreenLoadingSpinnerPreview()
}
