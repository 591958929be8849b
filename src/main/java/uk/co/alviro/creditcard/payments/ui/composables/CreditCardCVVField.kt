/*
 * Provides a centred, single-line CVV input that keeps at most three characters and asks for a
 * numeric keyboard. Each edit is cut to three characters before it reaches `onValueChanged`, so
 * the caller's state never holds more. A visual transformation pads the display with light-grey
 * zeros up to three characters. An offset mapping keeps the cursor inside the typed digits.
 */
package uk.co.alviro.creditcard.payments.ui.composables

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.runtime.Composable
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

@Composable
fun CreditCardCVVField(
    value: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    textColor: Color = Color.Black
) {
    BasicTextField(
        value = value,
        onValueChange = {
            onValueChanged(it.take(3))
        },
        singleLine = true,
        modifier = modifier,
        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
        visualTransformation = VisualTransformation { cvvVisualTransformation(it) },
        textStyle = TextStyle.Default.copy(
            color = textColor,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            lineHeight = 22.sp
        )
    )
}

// Shows the entered digits followed by placeholder zeros up to three characters.
private fun cvvVisualTransformation(text: AnnotatedString): TransformedText {
    val digits: CharSequence = if (text.text.length >= 3) text.take(3) else text.text
    val output = buildAnnotatedString {
        append(digits.toString())
        pushStyle(SpanStyle(color = Color.LightGray))
        // Here `length` is the builder's current length, which equals the digit count. For "12"
        // that gives "000".take(1), so the display is "120" with the final zero in light grey.
        append("000".take(3 - length))
    }
    // With no digits, every offset maps to 0. Otherwise original offsets stay where they are, and
    // transformed offsets in the placeholder zeros map to the end of the digits.
    val offsetMapping = object : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int =
            if (digits.isEmpty()) text.text.length else offset

        // For "12", a tap on the grey zero at transformed offset 3 puts the cursor at original
        // offset 2.
        override fun transformedToOriginal(offset: Int): Int =
            if (digits.isEmpty()) text.text.length else offset.coerceAtMost(text.text.length)
    }
    return TransformedText(output, offsetMapping)
}
