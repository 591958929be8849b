/*
 * Shows an expiry date field whose caller state holds at most four raw characters and whose
 * display shows them as MM/YY. Each edit is truncated before it reaches the caller. The visual
 * transformation adds the slash and a grey remainder of the hint, and its offset mapping moves the
 * cursor between raw and displayed positions, so the slash exists only on screen.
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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

private const val EXPIRY_DATE_LENGTH = 4

@Composable
internal fun CreditCardExpiryField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Unspecified
) {
    val keyboardOptions = KeyboardOptions(
        keyboardType = KeyboardType.Number
    )
    val textStyle = TextStyle(
        textAlign = TextAlign.Start,
        fontSize = 16.sp,
        color = textColor,
        lineHeight = 22.sp
    )
    // Remembered per onValueChanged, so the wrapper is rebuilt only when the callback changes; it
    // keeps the first four characters of each edit, e.g. pasting "12345" reports "1234".
    val onValueChange = remember(onValueChanged) {
        { value: String ->
            onValueChanged(value.take(EXPIRY_DATE_LENGTH))
        }
    }
    BasicTextField(
        modifier = modifier,
        value = value,
        singleLine = true,
        textStyle = textStyle,
        keyboardOptions = keyboardOptions,
        visualTransformation = VisualTransformation { transformExpiry(it) },
        onValueChange = onValueChange,
    )
}

// Shows the digits as MM/YY, with the untyped rest of the "MM/YY" hint in grey.
private fun transformExpiry(text: AnnotatedString): TransformedText {
    // Trims again because the value comes from the caller and may be longer than four characters.
    val trimmed = if (text.text.length >= EXPIRY_DATE_LENGTH) {
        text.text.take(EXPIRY_DATE_LENGTH)
    } else {
        text.text
    }
    val annotatedString = buildAnnotatedString {
        for (i in trimmed.indices) {
            append(trimmed[i])
            if (i == 1) {
                append("/")
            }
        }
        pushStyle(SpanStyle(color = Color.Gray))
        // Here length is the text built so far, so the hint fills the rest of five places: "1"
        // gets "M/YY", "12" (now "12/") gets "YY", and four digits get nothing.
        append("MM/YY".takeLast(5 - length))
    }
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            // Offsets 0 and 1 sit before the slash; from 2 on each raw position is one place
            // later, e.g. 2 maps to 3.
            if (offset <= 1) {
                return offset
            }
            if (trimmed.isEmpty()) {
                return 5
            }
            // Skip over the inserted "/"
            return offset + 1
        }

        override fun transformedToOriginal(offset: Int): Int {
            return expiryTransformedToOriginal(offset, trimmed)
        }
    }
    return TransformedText(annotatedString, offsetMapping)
}

/**
 * Maps a displayed cursor back to the raw text and clamps it to the typed length: for "123" shown
 * as "12/3Y", offset 3 gives 2 and offset 4, inside the grey hint, gives 3; empty text maps to 0.
 */
internal fun expiryTransformedToOriginal(offset: Int, trimmed: String): Int {
    val length = trimmed.length
    if (trimmed.isNotEmpty()) {
        if (offset <= 2) {
            return minOf(offset, length)
        }
        if (offset <= length) {
            return offset - 1
        }
    }
    return length
}
