/*
 * Wraps the Material AlertDialog for the authentication feature, with an optional title, a
 * required body and optional positive and negative buttons. Each text node and button carries a
 * fixed test tag. Button labels are shown upper-cased in the current locale. Three previews render
 * the dialog with two buttons, with one button, and without a title.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.common.composables

import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.intl.Locale
import androidx.compose.ui.text.toUpperCase
import androidx.compose.ui.tooling.preview.Preview
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * A null title or null button text leaves that slot empty, because the let block is skipped. Both
 * callbacks default to no-ops.
 */
@Composable
fun AuthenticationAlertDialog(
    title: String? = null,
    body: String,
    positiveButtonText: String? = null,
    negativeButtonText: String? = null,
    onPositiveButton: () -> Unit = {},
    onNegativeButton: () -> Unit = {}
) {
    // Dismissing the dialog by tapping outside it or pressing back calls onNegativeButton, even
    // when no negative button is shown.
    AlertDialog(
        onDismissRequest = onNegativeButton,
        confirmButton = {
            positiveButtonText?.let {
                // The test tag strings are the keys UI tests use to find these nodes, so renaming
                // them changes what those lookups match.
                TextButton(
                    onClick = onPositiveButton,
                    modifier = Modifier.testTag("authentication.alertdialog.positive.button")
                ) {
                    // Upper-casing uses Locale.current, so "Action 1" shows as "ACTION 1", and
                    // locale-specific letters follow the device locale.
                    Text(
                        text = it.toUpperCase(Locale.current),
                        modifier = Modifier.testTag("authentication.alertdialog.positive.button.text"),
                        color = MaterialTheme.colors.onPrimary,
                        style = MaterialTheme.typography.button
                    )
                }
            }
        },
        dismissButton = {
            negativeButtonText?.let {
                TextButton(
                    onClick = onNegativeButton,
                    modifier = Modifier.testTag("authentication.alertdialog.negative.button")
                ) {
                    // The negative label uses BipColors.colorF instead of onPrimary. The copy()
                    // with no arguments yields a style equal to the button typography.
                    Text(
                        text = it.toUpperCase(Locale.current),
                        modifier = Modifier.testTag("authentication.alertdialog.negative.button.text"),
                        color = BipColors.colorF,
                        style = MaterialTheme.typography.button.copy()
                    )
                }
            }
        },
        title = {
            title?.let {
                // The title uses h6 with its weight forced to bold.
                Text(
                    text = it,
                    modifier = Modifier.testTag("authentication.alertdialog.title"),
                    style = MaterialTheme.typography.h6.copy(fontWeight = FontWeight.Bold)
                )
            }
        },
        text = {
            Text(
                text = body,
                modifier = Modifier.testTag("authentication.alertdialog.body"),
                style = MaterialTheme.typography.body1
            )
        }
    )
}

@Preview
@Composable
fun AuthenticationAlertDialogPreviewWithBothButtons() =
    AuthenticationAlertDialog(
        title = "Dialog header",
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1",
        negativeButtonText = "Action 2"
    )

/**
 * This preview has no negative text, so the dismiss slot renders nothing.
 */
@Preview
@Composable
fun AuthenticationAlertDialogPreviewWithOneButton() =
    AuthenticationAlertDialog(
        title = "Dialog header",
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1"
    )

/**
 * This preview has no title, so the title slot emits no text.
 */
@Preview
@Composable
fun AuthenticationAlertDialogPreviewWithoutTitle() =
    AuthenticationAlertDialog(
        body = "Lorem impsum dolor sit amet, consectetur adipisicing elit, sed do eiusmod tempor incididunt ut labore et dolore magna aliqua.",
        positiveButtonText = "Action 1"
    )
