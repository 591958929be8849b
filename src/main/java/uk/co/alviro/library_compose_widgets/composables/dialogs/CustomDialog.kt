/*
 * Shows a Material alert dialog with an optional title, a body text, a confirm button and an
 * optional dismiss button. Any button text or colour the caller leaves out comes from the
 * library's string and colour resources. Tapping outside the dialog, pressing back and pressing
 * the dismiss button all run the same optional onDismiss callback. The buttons, title and body
 * carry test tags so UI tests can find them.
 */
package uk.co.alviro.library_compose_widgets.composables.dialogs

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import java.util.Locale
import resources.DefaultColors
import resources.DefaultValues
import androidx.compose.ui.unit.sp

/**
 * The dismiss text defaults to a resource string, so the dismiss button appears unless the caller
 * passes null. When onDismiss is null, dismiss requests do nothing, and the dialog stays until the
 * caller stops composing it.
 */
@Composable
fun CustomDialog(
    modifier: Modifier = Modifier,
    title: String? = null,
    body: String,
    confirmButtonText: String = stringResource(DefaultValues.CONFIRM_BUTTON_TEXT),
    dismissButtonText: String? = stringResource(DefaultValues.DISMISS_BUTTON_TEXT),
    confirmButtonColor: Color = colorResource(DefaultColors.BUTTON_TEXT),
    dismissButtonColor: Color = colorResource(DefaultColors.BUTTON_TEXT),
    onConfirm: () -> Unit,
    onDismiss: (() -> Unit)? = null
) {
    AlertDialog(
        onDismissRequest = { onDismiss?.invoke() },
        confirmButton = {
            TextButton(
                onClick = onConfirm,
                modifier = Modifier.testTag(
                    stringResource(DefaultValues.CUSTOM_DIALOG_CONFIRM_TAG)
                )
            ) {
                // The text is upper-cased with a fixed English locale so the result does not
                // change with the device language; for example, "ok" always becomes "OK".
                Text(
                    text = confirmButtonText.uppercase(Locale.ENGLISH),
                    fontSize = 14.sp,
                    color = confirmButtonColor,
                    fontWeight = FontWeight.W700
                )
            }
        },
        // The dismiss button is only shown when it has a text
        dismissButton = dismissButtonText?.let {
            {
                // Uses the same null-safe call as onDismissRequest, so the button does nothing
                // when no onDismiss is given.
                TextButton(
                    onClick = { onDismiss?.invoke() },
                    modifier = Modifier.testTag(
                        stringResource(DefaultValues.CUSTOM_DIALOG_DISMISS_TAG)
                    )
                ) {
                    Text(
                        text = it.uppercase(Locale.ENGLISH),
                        fontSize = 14.sp,
                        color = dismissButtonColor,
                        fontWeight = FontWeight.W700
                    )
                }
            }
        },
        modifier = modifier,
        title = {
            title?.let {
                Text(
                    text = title,
                    modifier = Modifier.testTag(
                        "CustomDialogTitleTag"
                    ),
                    fontSize = 20.sp,
                    fontWeight = FontWeight.W500
                )
            }
        },
        text = {
            Text(
                text = body,
                modifier = Modifier.testTag(
                    "CustomDialogBodyTag"
                ),
                fontSize = 14.sp,
                color = Color.Black
            )
        },
        backgroundColor = Color.White,
        contentColor = Color.Black
    )
}

@Composable
@Preview(
    showBackground = true
)
/**
 * Passes only the required arguments, so the preview shows the default resource texts and colours.
 */
fun PreviewCustomDialog() {
    CustomDialog(
        body = "Are you sure you want to proceed with this action",
        onConfirm = {})
}
