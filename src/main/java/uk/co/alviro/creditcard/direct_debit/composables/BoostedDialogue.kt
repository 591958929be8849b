/*
 * Shows a full-screen dialogue with fixed content, padded by defaultPadding, and passes dismissal
 * to onDismiss. The preview renders it with a dismiss that does nothing.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue

@Composable
fun BoostedDialogue(onDismiss: () -> Unit) {
    FullScreenDialogue(
        onDismiss = onDismiss,
        modifier = Modifier.padding(defaultPadding),
        content = ComposableSingletons.BoostedDialogueKt.content
    )
}

@Preview
@Composable
fun BoostedDialoguePreview() {
    BoostedDialogue {}
}
