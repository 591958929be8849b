package uk.co.alviro.library_compose_widgets.composables.text.input

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/** [TextInputLayoutField] generic method for a composable text input field
 * does not have validation logic.
 *
 * @param modifier - [Modifier] optional jetpack compose modifier for the TextInputField
 * @param text - [String] optional default string value for the TextInput Field.
 * @param onTextChanged - (text: String) -> Unit callback, provides the changed text value to post-processing
 * @param onDone - () -> Unit callback, on ImeAction.Done clears focus and invokes onDone
 * @param hasError - [Boolean] determines colorScheme of non-error vs error
 * @param errorText - [String] the String value displayed on the bottom of the composable for an error
 * @param labelText - [String] the String value on the top of the composable
 * @param keyboardType - [KeyboardType] default normal keyboard, can change to input numbers or emails etc...
 * @param focusedColor - [Color] active color when the composable is focused.
 * @param unFocusedColor - [Color] inactive color when the composable is not in focus.
 * @param errorColor [Color] the font color of error. colorScheme as described by hasError.
 * @param leadingId - [Int] optional string resource shown as text on the left of the text box
 */
@Composable
fun TextInputLayoutField(
    modifier: Modifier = Modifier,
    text: String = "",
    onTextChanged: (text: String) -> Unit,
    onDone: () -> Unit,
    hasError: Boolean = false,
    errorText: String = "",
    labelText: String,
    keyboardType: KeyboardType = KeyboardType.Text,
    focusedColor: Color = MaterialTheme.colors.onSurface,
    unFocusedColor: Color = MaterialTheme.colors.primary,
    errorColor: Color = MaterialTheme.colors.error,
    leadingId: Int? = null
) {
    // Read here during composition because the keyboard Done action runs outside composition and
    // cannot read the local itself.
    val focusManager = LocalFocusManager.current
    // The caller's modifier goes on the text field, not on this Column, so size or padding from
    // outside shapes only the field and the error text sits below it. The field always shows
    // `text`, so the caller must pass each changed value back in, or typing will appear to do
    // nothing.
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        content = {
            OutlinedTextField(
                modifier = modifier.testTag("TextInputLayoutField"),
                value = text,
                onValueChange = { onTextChanged(it) },
                label = { Text(text = labelText) },
                leadingIcon = leadingId?.let { icon ->
                    @Composable {
                        // leadingId is a string resource drawn as text, not an image. When it is
                        // null no leading slot is created at all.
                        Text(
                            modifier = Modifier.padding(0.dp),
                            text = stringResource(id = icon)
                        )
                    }
                },
                isError = hasError,
                keyboardOptions = KeyboardOptions(
                    keyboardType = keyboardType,
                    imeAction = ImeAction.Done
                ),
                keyboardActions = KeyboardActions(
                    onDone = {
                        // Clear the focus before notifying the caller
                        focusManager.clearFocus()
                        onDone()
                    }
                ),
                singleLine = true,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    cursorColor = focusedColor,
                    focusedLabelColor = focusedColor,
                    unfocusedLabelColor = unFocusedColor,
                    errorLabelColor = errorColor,
                    unfocusedBorderColor = unFocusedColor,
                    focusedBorderColor = focusedColor,
                    errorBorderColor = errorColor,
                    errorCursorColor = errorColor,
                )
            )
            if (hasError) {
                // The error message is drawn only while hasError is true, so errorText has no
                // effect otherwise. An empty errorText with hasError still shows the error colours
                // and an empty caption line.
                Text(
                    modifier = Modifier.padding(start = 16.dp, top = 4.dp),
                    text = errorText,
                    color = errorColor,
                    style = MaterialTheme.typography.caption
                )
            }
        }
    )
}

@Composable
fun DefaultBipTextInputLayoutFieldPreview() {
    // Same field as the next preview, rendered with themeFor(true) instead of themeFor(false).
    ComposableTheme(theme = themeFor(true)) {
        TextInputLayoutField(
            onTextChanged = {},
            onDone = {},
            labelText = "Please type your stuff."
        )
    }
}

@Composable
fun DefaultTextInputLayoutFieldPreview() {
    ComposableTheme(theme = themeFor(false)) {
        TextInputLayoutField(
            onTextChanged = {},
            onDone = {},
            labelText = "Please type your stuff."
        )
    }
}

/**
 * Error previews set hasError, because errorText alone is never drawn.
 */
@Composable
fun ErrorTextInputLayoutFieldPreview() {
    ComposableTheme(theme = themeFor(false)) {
        TextInputLayoutField(
            onTextChanged = {},
            onDone = {},
            labelText = "Please type your questionable stuff.",
            errorText = "I hope this is actually real stuff.",
            hasError = true
        )
    }
}

@Composable
fun ErrorBipTextInputLayoutFieldPreview() {
    ComposableTheme(theme = themeFor(true)) {
        TextInputLayoutField(
            onTextChanged = {},
            onDone = {},
            labelText = "Please type your questionable stuff.",
            errorText = "I hope this is actually real stuff.",
            hasError = true
        )
    }
}

@Composable
fun TextInputLayoutFieldWithLeadingIconPreview() {
    // This preview uses no ComposableTheme, so the colours come from the MaterialTheme defaults
    // over a white background.
    Box(
        modifier = Modifier
            .background(Color.White)
            .padding(8.dp)
    ) {
        // Shows the error state with a value already entered, an overridden errorColor and a
        // leading text prefix.
        TextInputLayoutField(
            text = "0.0",
            onTextChanged = {},
            onDone = {},
            hasError = true,
            errorText = "Please enter valid amount",
            labelText = "Amount",
            errorColor = colorResource(id = R.color.error_text),
            leadingId = R.string.leading_icon
        )
    }
}
