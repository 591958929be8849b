/*
 * Renders a numeric passcode entry as a row of fixed-size boxes, where only the boxes listed in
 * enabledFields accept digits and the nth typed digit lands in box enabledFields[n].
 * PasscodeInputField wraps a BasicTextField that keeps its own text state, filters edits to digits
 * up to enabledFields.size, and reports each accepted edit with a completeness flag. Its
 * decoration box draws one CharView per box from the caller's value. getValidaPath2ndOrdinal
 * supplies locale ordinals for box hints and accessibility descriptions, and mask swaps a digit
 * for a bullet. The previews show empty, partial, full, hint-free and masked states.
 */
package uk.co.alviro.library_compose_widgets.composables.text.input

import android.icu.text.MessageFormat
import android.text.TextUtils

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.TextUnitType
import androidx.compose.ui.unit.dp

import java.util.Locale

import uk.co.alviro.library_compose_widgets.theme.BipColors

import androidx.compose.foundation.shape.RoundedCornerShape

import res.DefaultValues

/**
 * fieldCount sets how many boxes are drawn, and enabledFields sets which of them take digits and
 * how many digits complete the code. An entry outside 0 until fieldCount still counts toward the
 * required length but gets no box.
 */
@Composable
internal fun PasscodeInputField(
    modifier: Modifier = Modifier,
    value: String,
    fieldCount: Int = 6,
    enabledFields: Array<Int> = (0 until fieldCount).toList()
        .toTypedArray<Int>(),
    onInputTextChange: (String, Boolean) -> Unit,
    onDone: () -> Unit,
    focusColor: Color = MaterialTheme.colors.primary,
    maskFields: Boolean = true,
    noHints: Boolean = false,
) {
    val screenWidth = LocalConfiguration.current.screenWidthDp.dp
    // Screens narrower than 400dp get 48dp boxes, and wider ones get 56dp.
    val boxWidth = if (screenWidth < 400.dp) 48 else 56

    // Seeded from value only once, because remember keeps it across recompositions, so a later
    // non-blank value does not replace it.
    var text by remember { mutableStateOf(value) }
    // Resync the local text when the caller clears the value
    if (value.isBlank()) {
        // This runs on every composition while value is blank, so the callback can fire
        // repeatedly. The flag is false unless enabledFields is empty.
        onInputTextChange(value, value.length == enabledFields.size)
        text = value
    }

    // Lists the enabled boxes as 1-based positions, e.g. enabledFields [0, 1, 4] gives "1,2,5".
    val digitsToEnter = stringResource(
        DefaultValues.passcodeDigitsToEnter, enabledFields.joinToString(separator = ",") {
            (it + 1).toString()
        }
    )

    // Names the box the next digit goes into: with [0, 1, 4] and text "1", enabledFields[1] + 1 =
    // 2 gives "2nd" in an English locale. The length check keeps the index inside the array.
    val nextDigit = if (text.length < enabledFields.size)
        stringResource(DefaultValues.passcodeNextDigit, getValidaPath2ndOrdinal(enabledFields[text.length] + 1))
    else ""

    val fieldComplete = stringResource(DefaultValues.passcodeFieldComplete)
    val focusManager = LocalFocusManager.current

    val mainModifier = modifier
        .fillMaxWidth()
        .semantics(true) {
            // Screen readers hear which boxes to fill while the field is empty, then the next box
            // while it is partial, then the completion message once the length equals
            // enabledFields.size.
            contentDescription = when {
            text.isEmpty() -> digitsToEnter
            text.length < enabledFields.size -> nextDigit
                    else -> fieldComplete
                }
        }

    BasicTextField(
        modifier = mainModifier,
        value = text,
        onValueChange = { newText ->
            if (newText.length <= enabledFields.size && TextUtils.isDigitsOnly(newText)) {
                // Reached only for edits of at most enabledFields.size digits; longer or non-digit
                // input is dropped and text stays as it was. Deleting down to empty passes the
                // digit check.
                onInputTextChange(newText, newText.length == enabledFields.size)
                text = newText
            }
        },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.NumberPassword,
            imeAction = ImeAction.Done
        ),
        keyboardActions = KeyboardActions(
            onDone = {
                focusManager.clearFocus()
                if (text.length == enabledFields.size) {
                    // Focus is cleared on Done even when the code is incomplete, but onDone runs
                    // only once every enabled box has a digit.
                    onDone()
                }
            },
        ),
        singleLine = true,
        // The digits are drawn as separate boxes instead of the inner text field
        decorationBox = {
            Row(
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.Top
            ) {
                // Boxes are drawn from value, the caller's string, not from text, so digits show
                // only as the caller passes them back.
                for (index in 0 until fieldCount) {
                    val isEnabled = (enabledFields.contains(index))
                    // For a box not in enabledFields, indexOf is -1, which is never above
                    // value.length - 1, so hasValue is true and no hint shows. With [0, 1, 4] and
                    // value "12", box 4 has index 2, which is above 1, so hasValue is false and it
                    // shows its hint.
                    val hasValue = enabledFields.indexOf(index) <= value.length - 1
                    val textToInsert: String = if (enabledFields.contains(index)) {
                        if (hasValue) {
                            // The box's position within enabledFields picks the digit: box 4 in
                            // [0, 1, 4] takes value[2].
                            mask(value[enabledFields.indexOf(index)].toString(), maskFields)
                        } else if (noHints) {
                            ""
                        } else {
                            // The hint is the box's own 1-based ordinal, so box 4 shows "5th"
                            // rather than the count of digits.
                            getValidaPath2ndOrdinal(index + 1)
                        }
                    } else {
                        ""
                    }

                    // Only the box waiting for the next digit is focused. Disabled boxes (index
                    // -1) never match, and no box is focused once value fills every enabled box.
                    CharView(
                        boxWidthDp = boxWidth.dp,
                        text = textToInsert,
                        enabled = isEnabled,
                        isFocused = enabledFields.indexOf(index) == value.length,
                        showHint = !hasValue,
                        focusColor = focusColor
                    )
                }
            }
        }
    )

}

/**
 * Draws one rounded box: focused boxes use focusColor for the border, disabled ones take
 * BipColors.colorS as background instead of white, and hint text uses colorR while entered digits
 * are black.
 */
@Composable
private fun CharView(
    text: String,
    isFocused: Boolean,
    focusColor: Color,
    enabled: Boolean = true,
    showHint: Boolean = true,
    boxWidthDp: Dp,
) {
    val borderColour = if (isFocused) focusColor else BipColors.colorR

    Box(
        modifier = Modifier
            .border(
                width = 1.dp,
                color = borderColour,
                shape = RoundedCornerShape(4.dp)
            )
            .background(
                color = if (enabled) Color.White else BipColors.colorS,
                shape = RoundedCornerShape(4.dp)
            )
            .size(boxWidthDp)
    ) {
        Text(
            modifier = Modifier.wrapContentSize(Alignment.Center),
            text = text,
            fontSize = TextUnit(16F, TextUnitType.Sp),
            textAlign = TextAlign.Center,
            color = if (showHint)  BipColors.colorR else Color.Black,
            style = MaterialTheme.typography.button,
        )
    }
}

@Preview(name = "Visible Empty", showBackground = true)
@Composable
fun PasscodeTextFieldVisibleEmptyPreview() {

    PasscodeInputField(
        value = "",
        onInputTextChange = { _, _ -> },
        onDone = { },
        maskFields = false,
        enabledFields = arrayOf(0, 1, 4)

    )

}

@Preview(name = "Visible First Digit Entered", showBackground = true)
@Composable
fun PasscodeTextFieldVisibleOneValuePreview() {
    PasscodeInputField(
        value = "1",
        onInputTextChange = { _, _ -> },
        onDone = { },
        maskFields = false,
        enabledFields = arrayOf(0, 1, 4)
    )
}

@Preview(name = "Visible Two Of Three Digits Entered", showBackground = true)
@Composable
fun PasscodeTextFieldVisibleTwoValuesPreview() {
    PasscodeInputField(
        value = "12",
        onInputTextChange = { _, _ -> },
        maskFields = false,
        onDone = { },
        enabledFields = arrayOf(0, 1, 4)
    )
}

@Preview(name = "Visible All Three Digits Entered", showBackground = true)
@Composable
fun PasscodeTextFieldVisibleThreeValuesPreview() {
    PasscodeInputField(
        value = "124",
        maskFields = false,
        onInputTextChange = { _, _ -> },
        onDone = { },
        enabledFields = arrayOf(0, 1, 4)
    )
}

@Preview(name = "Show Lock", showBackground = true)
@Composable
fun PasscodeTextFieldNoHintsPreview() {
    // Uses the default six enabled boxes with three digits entered, so noHints leaves the last
    // three boxes blank.
    PasscodeInputField(
        value = "124",
        maskFields = false,
        onInputTextChange = { _, _ -> },
        noHints = true,
        onDone = { }
    )
}

@Preview(name = "Hidden First Digit Entered", showBackground = true)
@Composable
fun PasscodeTextFieldHiddenPreview() {
    // Three digits fill boxes 0, 1 and 5, each masked as a bullet, while boxes 2 to 4 are
    // disabled.
    PasscodeInputField(
        value = "123",
        onInputTextChange = { _, _ -> },
        enabledFields = arrayOf(0, 1, 5),
        onDone = { }
    )
}

@Preview(name = "Hidden Single Digit Entered", showBackground = true)
@Composable
fun PasscodeTextFieldHiddenIncompletePreview() {

    PasscodeInputField(
        value = "1",
        enabledFields = arrayOf(0, 1, 5),
        onInputTextChange = { _, _ -> },
        onDone = { }
    )
}


fun getValidaPath2ndOrdinal(number: Int): String {
    // Uses the ICU ordinal rule for the default locale, e.g. 3 becomes "3rd" in English.
    return MessageFormat("{0,ordinal}", Locale.getDefault()).format(arrayOf(number))
}

fun mask(
    text: String,
    shouldMask: Boolean,
): String {
    // Replaces the whole text with one bullet whatever its length, so callers pass a single digit.
    return if (shouldMask) "•" else text
}
