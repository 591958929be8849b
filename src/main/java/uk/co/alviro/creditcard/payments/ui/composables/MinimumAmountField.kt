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
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import app.theme.highlightColor
import app.theme.mutedColor

@Composable
fun MinimumAmountField(
    value: String,
    minAmount: String,
    onValueChanged: (String) -> Unit,
    modifier: Modifier = Modifier,
    showMinReqSubtitle: Boolean = false,
    showLessCBSubtitle: Boolean = false,
) {
    BasicTextField(
        value = value,
        onValueChange = { onValueChanged(it) },
        modifier = modifier,
        singleLine = true,
        visualTransformation = { text -> buildMinimumAmountTransformation(text, minAmount) },
        keyboardOptions = KeyboardOptions(
            keyboardType = KeyboardType.Decimal
        ),
        textStyle = TextStyle.Default.copy(
            fontSize = 16.sp,
            lineHeight = 22.sp,
            textAlign = TextAlign.Center,
            color = if (showMinReqSubtitle || showLessCBSubtitle) highlightColor else Color.Unspecified
        )
    )
}

// Placeholder text shown while the field is empty; updated with the current minimum amount
private var minimumDue = "Minimum Due £X.X"

private fun buildMinimumAmountTransformation(text: AnnotatedString, minAmount: String): TransformedText {
        // This file-level value is rewritten on every transformation, so all fields share it.
        minimumDue = "Minimum Due $minAmount"

        val original = text.text
        val transformedText = buildAnnotatedString {
            if (original.isEmpty()) {
                // If original is empty, show the "Minimum Due" placeholder
                pushStyle(SpanStyle(color = mutedColor))
                // The builder is still empty here, so this.length is 0 and takeLast returns the
                // whole placeholder.
                append(minimumDue.takeLast(minimumDue.length - this.length))
            } else {
                // If original has content, show the amount prefixed with £
                val isBelowMin = original.toDoubleOrNull()?.let { (original == "0.00" || it > 0.0) && it < 0.02 } ?: false
                pushStyle(
                    SpanStyle(
                        color = if (isBelowMin) {
                            highlightColor
                        } else {
                            Color.Unspecified
                        }
                    )
                )
                // Input "12.5" is shown as "£12.5", six characters for four. That one extra
                // character is why both offset mappings shift by one.
                append("£$original")
            }
        }

        val offsetMapping = object : OffsetMapping {
            // For minAmount "£5.00", an empty field maps every cursor offset to 17, the
            // placeholder's length.
            override fun originalToTransformed(offset: Int): Int {
                return if (original.isEmpty()) {
                    // Place the cursor at the end of the placeholder
                    minimumDue.length
                } else {
                    // +1 because of the £ sign at the start
                    offset + 1
                }
            }

            // A tap on the leading "£" (offset 0) is clamped to original offset 0.
            override fun transformedToOriginal(offset: Int): Int {
                return if (original.isEmpty()) {
                    // Any interaction in the placeholder should map to original offset 0
                    text.text.length
                } else {
                    // Transformed text starts with '£', subtract 1 to map to original index
                    (offset - 1).coerceAtLeast(0)
                }
            }
        }

        return TransformedText(transformedText, offsetMapping)
}
