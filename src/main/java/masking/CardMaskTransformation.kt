/*
 * Displays a card-number entry as a fixed 12-character mask: up to 11 typed characters with a
 * space after the fifth, followed by trailing mask characters drawn in spanStyle. filter builds
 * the displayed text, and CardMaskOffsetMapping moves the cursor using MaskOffsets.
 */
package masking

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

class CardMaskTransformation(private val spanStyle: SpanStyle) : VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // Input beyond 11 characters is not shown, because 11 characters plus the space fill all
        // 12 positions.
        val value = if (text.text.length >= 11)
            text.text.substring(0, 11)
        else text.text
        val builder = AnnotatedString.Builder()
        for (i in value.indices) {
            builder.append(value[i])
            if (i == 4) {
                builder.append(" ")
            }
        }

        // The rest of the 12 positions is filled with the tail of the mask, in the given style
        val mask = "xxxxx xxxxxx"
        builder.pushStyle(spanStyle)
        // For 7 typed characters the builder already holds 8 including the space, so takeLast(4)
        // adds xxxx. For 3 typed characters it adds the 9 characters xx xxxxxx.
        builder.append(mask.takeLast(12 - builder.length))
        val maskedText = builder.toAnnotatedString()
        val creditCardOffsetTranslator = CardMaskOffsetMapping(text)

        return TransformedText(
            maskedText,
            creditCardOffsetTranslator,
        )
    }

    private class CardMaskOffsetMapping(private val text: AnnotatedString) : OffsetMapping {
        // Every offset maps to the end of the original text
        override fun transformedToOriginal(offset: Int): Int {
            return text.length
        }
        override fun originalToTransformed(offset: Int): Int {
            return MaskOffsets.mapOffset(offset)
        }

    }
}
