/*
 * Draws a space in separatorStyle after the fifth character of any text longer than five
 * characters, whatever those characters are. Shorter text keeps an identity offset mapping.
 */
package textformat

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows an 11 digit UK phone number as "07123 456789": a separator (drawn in [separatorStyle]) is
 * inserted after the fifth character. The field value itself stays unformatted.
 */
class PhoneNumberVisualTransformation(private val separatorStyle: SpanStyle) : VisualTransformation {

    override fun filter(text: AnnotatedString): TransformedText {
        val raw = text.text
        if (raw.length <= GROUP) return TransformedText(text, OffsetMapping.Identity)
        val formatted = AnnotatedString.Builder().apply {
            append(raw.substring(0, GROUP))
            pushStyle(separatorStyle)
            append(' ')
            pop()
            append(raw.substring(GROUP))
        }.toAnnotatedString()
        val mapping = object : OffsetMapping {
            // Offsets up to 5 are unchanged, so a cursor after the fifth character sits before the
            // space; offset 6 maps to 7.
            override fun originalToTransformed(offset: Int): Int = if (offset <= GROUP) offset else offset + 1

            // Transformed offset 6, just after the space, maps back to 5; for 11 characters the
            // end, 12, maps to 11, never beyond raw.length.
            override fun transformedToOriginal(offset: Int): Int =
                (if (offset <= GROUP) offset else offset - 1).coerceAtMost(raw.length)
        }
        return TransformedText(formatted, mapping)
    }

    private companion object {
        const val GROUP = 5
    }
}
