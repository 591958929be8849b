/*
 * Exposes the ResponsiveText preview as a composable lambda inside this module.
 */
package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.runtime.Composable

internal val DefaultGroupResponsiveTextPreviewLambda: @Composable () -> Unit = {
    ResponsiveTextPreview()
}
