/*
 * Shows a card number field whose caller state holds at most sixteen raw characters and whose
 * display groups them in fours separated by two spaces, followed by the grey untyped rest of a
 * sample number. Edits are truncated before they reach the caller. The visual transformation and
 * its offset mapping convert cursor positions between raw digits and the spaced display.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.sp

private const val CARD_NUMBER_LENGTH = 16

@Composable
internal fun CreditCardNumberField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    )
    val textStyle = TextStyle(
        fontSize = 16.sp,
        color = textColor,
        lineHeight = 22.sp
    )
    // Keeps the first sixteen characters of each edit, so caller state never grows past the limit.
    val onValueChange = remember(onValueChanged) {
        { value: String ->
            onValueChanged(value.take(CARD_NUMBER_LENGTH))
        }
    }
    BasicTextField(
        modifier = modifier,
        value = value,
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        visualTransformation = VisualTransformation { transformNumber(it) },
        onValueChange = onValueChange,
    )
}

// Groups the digits in fours separated by two spaces, with the untyped rest of the hint in grey.
private fun transformNumber(text: AnnotatedString): TransformedText {
    // substring(0..15) takes the same sixteen characters that take(16) would.
    val trimmed = if (text.text.length >= CARD_NUMBER_LENGTH) {
        text.text.substring(0..15)
    } else {
        text.text
    }
    val annotatedString = buildAnnotatedString {
        for (i in trimmed.indices) {
            append(trimmed[i])
            // The i != 15 check leaves no trailing spaces after the last group.
            if (i % 4 == 3 && i != 15) {
                append("  ")
            }
        }
        pushStyle(SpanStyle(color = Color.Gray))
        // The full display is 22 characters, so the hint supplies the rest: "12345" renders as
        // "1234  5" (seven characters) followed by the last 15 hint characters, "678  1234  5678".
        append("1234  5678  1234  5678".takeLast(22 - length))
    }
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Each completed group of four adds two spaces
            if (offset <= 3) {
                return offset
            }
            // An offset at a group boundary lands after the spaces, e.g. 4 maps to 6 and 16 maps
            // to 22.
            if (offset <= 7) {
                return offset + 2
            }
            if (offset <= 11) {
                return offset + 4
            }
            if (offset <= 16) {
                return offset + 6
            }
            return 22
        }

        override fun transformedToOriginal(offset: Int): Int {
            return cardNumberTransformedToOriginal(offset, trimmed)
        }
    }
    return TransformedText(annotatedString, offsetMapping)
}

/**
 * Reverses the spacing and clamps to the typed length: offsets inside a two-space gap, such as 5
 * or 6, snap to the group end 4, offset 9 gives 7, offsets past the typed digits give the length,
 * and empty text gives 0.
 */
internal fun cardNumberTransformedToOriginal(offset: Int, trimmed: String): Int {
    val length = trimmed.length
    var result = offset
    if (trimmed.isNotEmpty()) {
        if (offset in 5..6) {
            result = 4
        } else if (offset in 7..10) {
            result -= 2
        } else if (offset in 11..12) {
            result = 8
        } else if (offset in 13..16) {
            result -= 4
        } else if (offset in 17..18) {
            result = 12
        } else if (offset >= 19) {
            result -= 6
        }
    } else {
        result = length
    }
    return if (result <= length) result else length
}
