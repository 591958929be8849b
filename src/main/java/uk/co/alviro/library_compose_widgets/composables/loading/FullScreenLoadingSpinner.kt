/*
 * Draws a translucent black layer over all the space it is given, with a progress indicator in the
 * centre, and blocks touches to whatever lies beneath while it is shown.
 */
package uk.co.alviro.library_compose_widgets.composables.loading

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import resources.R

@Composable
fun FullScreenLoadingSpinner(backgroundAlpha: Float = 0.5f) {
    Box(
        modifier = Modifier
            .background(Color.Black.copy(backgroundAlpha))
            .fillMaxSize()
            // Consumes touches so the content underneath cannot be interacted with
            .pointerInput(Unit) {},
        contentAlignment = Alignment.Center
    ) {
        CircularProgressIndicator(
            modifier = Modifier.testTag("core.ui.circularProgressIndicator"),
            color = colorResource(R.color.progress_indicator),
        )
    }
}
