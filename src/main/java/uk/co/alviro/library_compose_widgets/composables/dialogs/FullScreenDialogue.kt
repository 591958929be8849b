/*
 * Lays out a full-width white panel with a close icon at the top and the caller's content below it
 * inside ScrollableContent, plus an empty preview. Tapping the icon calls onDismiss; removing the
 * panel is left to the caller.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

@Suppress("MagicNumber")
@Composable
fun FullScreenDialogue(
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
    content: @Composable (ColumnScope) -> Unit,
) {
    // Only the width is filled; the height follows the children, and the caller's modifier is not
    // applied to this column.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(color = Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The close button is a sibling of the scrolling area, not inside it.
        IconButton(
            onClick = onDismiss,
            content = { Icon(Icons.Default.Close, contentDescription = null) },
        )

        // The caller's modifier goes to the scrolling area, so any size or padding it sets affects
        // only the content below the close button.
        ScrollableContent(modifier) {
            // The content lambda takes its ColumnScope as a plain argument rather than as a
            // receiver, so this is passed in explicitly.
            content(this)
        }
    }
}

@Preview
@Composable
fun FullScreenDialoguePreview() {
    // Empty content makes the preview show just the close icon on a white strip.
    FullScreenDialogue(
        onDismiss = { },
        modifier = Modifier,
        content = { },
    )
}
