/*
 * Renders a single-line outlined field with a numeric keyboard and a Done key, using the accent
 * colour when focused and black otherwise. Every edit passes through onValueChange: with a
 * maxLength of 0 the text is forwarded unchanged, and once the length reaches maxLength the text
 * is cut, focus moves on and onDone runs.
 */
package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusDirection
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.sp
import designsystem.R
import kotlin.text.take

@Composable
fun TextInputField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    onDone: (() -> Unit)? = null,
    enabled: Boolean = true,
    hasError: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    placeholder: String? = null,
    labelText: String,
    maxLength: Int = 0
) {
    // Captured once so that both the Done key and the length cap can clear or move focus.
    val focusManager = LocalFocusManager.current

    // Every caller gets a number keyboard with a Done key, whatever the content.
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number,
        imeAction = ImeAction.Done
    )

    // Focus is cleared before onDone runs, so a null onDone still dismisses the keyboard.
    val onDoneHandler = KeyboardActions(
        onDone = {
            focusManager.clearFocus()
            onDone?.invoke()
        }
    )

    val textFieldColors = TextFieldDefaults.textFieldColors(
        focusedIndicatorColor = colorResource(R.color.accent),
        cursorColor = colorResource(R.color.accent),
        unfocusedIndicatorColor = Color.Black,
        focusedLabelColor = colorResource(R.color.accent),
        unfocusedLabelColor = Color.Black
    )

    val defaultTextStyle = TextStyle.Default.copy(
        color = Color.Black,
        fontSize = 16.sp,
        lineHeight = 22.sp,
        textAlign = TextAlign.Start
    )


    // Every instance gets the same test tag, added after the caller's modifier.
    OutlinedTextField(
        modifier = modifier.testTag("AmountInputField"),
        keyboardOptions = keyboardOptions,
        keyboardActions = onDoneHandler,
        value = value,
        onValueChange = { newValue ->
            // Once the maximum length is reached, trim the input and move on
            if (maxLength != 0 && newValue.length >= maxLength) {
                // Example: with maxLength 6, pasting "1234567" reports "123456", and typing the
                // sixth digit also takes this branch.
                onValueChanged(newValue.take(maxLength ))
                // This runs on every change at or above the limit, so editing a full field moves
                // focus and calls onDone again.
                focusManager.moveFocus(FocusDirection.Next)
                onDone?.invoke()
            } else {
                // Used for any length below the cap, or for every edit when maxLength is 0.
                onValueChanged(newValue)
            }
        },
        textStyle = defaultTextStyle,
        label = {
            Text(labelText)
        },
        placeholder = {
            placeholder?.let { Text(it) }
        },
        enabled = enabled,
        isError = hasError,
        visualTransformation = visualTransformation,
        singleLine = true,
        colors = textFieldColors
    )
}

@Composable
@Preview
fun TextInputFieldPreview() {
    // Leaves maxLength at 0, so the preview applies no length cap.
    TextInputField(
        value = "Text InputField",
        onValueChanged = {},
        labelText = "Label text"
    )
}
