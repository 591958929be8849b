/*
 * Holds the short-text preview as an internal composable lambda value.
 */
package uk.co.alviro.library_compose_widgets.composables.lineitems

import androidx.compose.runtime.Composable

internal val LineItemWithIconPreviewLambda: @Composable () -> Unit = {
    LineItemWithIconPreview()
}
