/*
 * Shows the statements screen's empty or failed state as a full-screen box in the background
 * colour. It shows either a centred caption saying there are no statements, or an error dialog
 * over an empty box. The boolean argument only seeds two pieces of remembered state. After that,
 * the dialog's dismiss callback moves the screen from the error to the caption, and the two
 * previews render each starting state.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview

import uk.co.alviro.creditcard.feature_statements.R
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

import typography.TextStyles

/**
 * Error state display.
 *
 * @param showNoStatementScreen shows screen with text saying there are no statements for this account;
 * when false an error dialog is shown first.
 * @param onErrorPositiveButton optional error positive button click handler.
 */
@Composable
internal fun NoStatementScreen(
    showNoStatementScreen: Boolean,
    onErrorPositiveButton: (() -> Unit)? = {},
) {
    // Seeded once from the argument: remember has no key, so a different argument passed in a
    // later recomposition leaves both flags as they are.
    var showErrorState by remember { mutableStateOf(!showNoStatementScreen) }
    // Local state that shadows the parameter, so the branch below reads this value, which the
    // dismiss callback can set to true.
    var showNoStatementScreen by remember { mutableStateOf(showNoStatementScreen) }

    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(
                color = colorResource(R.color.background),
            )
            .clickable(enabled = false) { },
    ) {
        // When false is passed in, the box stays empty behind the dialog until the dialog is
        // dismissed.
        if (showNoStatementScreen) {
            Text(
                text = stringResource(R.string.no_statement),
                textAlign = TextAlign.Center,
                color = colorResource(R.color.on_background),
                style = TextStyles.captionStyle,
                modifier = Modifier
                    .fillMaxWidth()
                    .align(Alignment.Center),
            )
        }

        // Dismissing the error dialog shows the no-statement text instead
        if (showErrorState) {
            // Confirm only calls the optional callback, which does nothing when it is null, and
            // changes neither flag, so the dialog stays shown.
            CustomDialog(
                title = stringResource(R.string.error),
                body = stringResource(R.string.error_feature_api_statements),
                confirmButtonText = stringResource(R.string.error_input),
                dismissButtonText = stringResource(R.string.error_confirmation_cancel),
                onConfirm = { onErrorPositiveButton?.invoke() },
                onDismiss = {
                    showErrorState = false
                    showNoStatementScreen = true
                },
            )
        }
    }
}

/**
 * Starts with the dialog shown and no caption behind it.
 */
@Preview(name = "Error", showBackground = true)
@Composable
fun PreviewErrorStatementScreen() {
    NoStatementScreen(
        showNoStatementScreen = false,
        onErrorPositiveButton = {},
    )
}

/**
 * Starts with the caption and no dialog.
 */
@Preview(name = "No Statement", showBackground = true)
@Composable
fun PreviewNoStatementScreen() {
    NoStatementScreen(
        showNoStatementScreen = true,
        onErrorPositiveButton = {},
    )
}
