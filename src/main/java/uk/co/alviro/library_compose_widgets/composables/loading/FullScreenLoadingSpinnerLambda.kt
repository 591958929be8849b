/*
 * Wraps FullScreenLoadingSpinner, called with no arguments, in an internal composable lambda.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.runtime.Composable

internal val FullScreenLoadingSpinnerLambda: @Composable () -> Unit = {
    FullScreenLoadingSpinner()
}
