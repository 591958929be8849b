/*
 * Shows a modal error alert with a title, body text and one Ok button, plus a preview with fixed
 * sample strings. Only the button calls onDismiss; the caller keeps the shown or hidden state and
 * hides the dialog by no longer composing it.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.tooling.preview.Preview

/**
 * Title, body and button each carry a fixed testTag so UI tests can find them by these strings.
 */
@Suppress("MagicNumber")
@Composable
fun ErrorDialog(
    title: String,
    body: String,
    onDismiss: () -> Unit,
) {
    // The dismiss request from a back press or outside tap is ignored, so the Ok button is the
    // only way out.
    AlertDialog(
        onDismissRequest = { },
        confirmButton = {
            TextButton(
                onClick = onDismiss,
                modifier = Modifier.testTag("core.ErrorDialog.button"),
                content = { Text(text = "Ok") },
            )
        },
        title = { Text(text = title, modifier = Modifier.testTag("core.ErrorDialog.title.text")) },
        text = {
            Text(
                text = body,
                modifier = Modifier.testTag("core.ErrorDialog.body.text"),
            )
        },
    )
}

@Preview
@Composable
fun ErrorDialogPreview() {
    ErrorDialog(
        title = "Error",
        body = "There was an error",
        onDismiss = { },
    )
}
