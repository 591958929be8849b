/*
 * Wraps the material Divider with a fixed white colour, passing the caller's modifier and start
 * indent through.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

@Composable
fun Divider(
    modifier: Modifier = Modifier,
    startIndent: Dp = 0.dp
) {
    // The fully qualified name is needed because an unqualified Divider call would resolve to this
    // function.
    androidx.compose.material.Divider(
        modifier = modifier,
        color = Color.White,
        startIndent = startIndent
    )
}
