/*
 * Wraps previewDotsIndicator in a composable lambda so other code in this module can refer to it.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.runtime.Composable

internal val PreviewDotsIndicatorLambda: @Composable () -> Unit = {
  previewDotsIndicator()
}
