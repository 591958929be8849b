/*
 * Shows the contractual-minimum explanation full screen by passing FullScreenDialogue the shared
 * body from ComposableSingletons, 16dp of side padding and the caller's dismiss callback.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue

@Composable
public fun ContractualMinDialogue(onDismiss: () -> Unit) {
  FullScreenDialogue(onDismiss = onDismiss, modifier = Modifier.padding(start =
      16.dp, end = 16.dp), content =
      ComposableSingletons.ContractualMinDialogueKt.content)
}

@Composable
public fun ContractualMinDialoguePreview() {
  ContractualMinDialogue(onDismiss = {})
}
