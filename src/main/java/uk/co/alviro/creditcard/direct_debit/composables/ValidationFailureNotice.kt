/*
 * Shows an error dialog whose title and message are localized validation-failure strings, and
 * passes dismissal to the caller; the preview uses an empty handler.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

@Composable
fun ValidationFailureNotice(onDismiss: () -> Unit) {
    ErrorDialog(
        stringResource(R.string.validation_failure_title),
        stringResource(R.string.validation_failure_message),
        onDismiss
    )
}

@Preview
@Composable
fun ValidationFailurePreview() {
    ValidationFailureNotice(
        onDismiss = {}
    )
}
