/*
 * Displays a full-screen dialogue with a headline and a body text, both taken from
 * DirectDebitStrings. Unlike GuaranteeDialogue, it takes no brand flag and formats no arguments,
 * so its wording is the same for every caller. onDismiss is forwarded unchanged to
 * FullScreenDialogue.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import typography.TextStyles
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.defaultPadding
import uk.co.alviro.library_compose_widgets.composables.dialogs.FullScreenDialogue
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText

/**
 * Uses an expression body, so this function returns whatever FullScreenDialogue returns.
 */
@Composable
fun RecommendedDialogue(onDismiss: () -> Unit) = FullScreenDialogue(
    onDismiss = onDismiss,
    modifier = Modifier.padding(defaultPadding),
    content = {
        StyleableText(
            stringResource(DirectDebitStrings.recommendedDialogueTitle),
            textStyle = TextStyles.headlineLargeStyle
        )
        StyleableText(
            text = stringResource(DirectDebitStrings.recommendedDialogueBody),
            modifier = Modifier.padding(top = 8.dp),
            textStyle = TextStyles.bodyLargeStyle
        )
    },
)

@Preview
@Composable
fun RecommendedDialoguePreview() {
    // A no-op onDismiss is enough here, because the preview only renders the layout.
    RecommendedDialogue(onDismiss = {})
}
