package uk.co.alviro.creditcard.direct_debit.composables

import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.input.VisualTransformation

/**
 * Shows up to six characters as dash-separated pairs in spanStyle, e.g. "221100" becomes
 * "22-11-00". Any characters after the sixth are not shown.
 */
class SortCodeVisualTransformation(private val spanStyle: SpanStyle):VisualTransformation {
    override fun filter(text: AnnotatedString): TransformedText {
        // limit to 6 digits per the Sort Code format
        val outGoing =
            if (text.text.length < 6) {
                text.text
            } else {
                text.text.slice(0..5)
            }

        var builder = AnnotatedString.Builder()

        builder.pushStyle(spanStyle)

        // We expect 6 digits here. A standard Sort Codes looks something like 22-11-00
        outGoing.forEachIndexed { index, char ->
            // Add a dash after each pair of characters, not including the final two characters
            // i.e. after characters 2,4
            builder.append(char)
            // An odd index closes a pair. Index 5 closes the last pair, so no trailing dash is
            // added.
            if (index % 2 == 1) {
                if (index != 5) {
                    builder.append("-")
                }
            }
        }


        return TransformedText(
            builder.toAnnotatedString(),
            SortCodeOffsetMapping(text)
        )
    }
    class SortCodeOffsetMapping(private val text: AnnotatedString) : OffsetMapping {
        override fun originalToTransformed(offset: Int): Int {
            return SortCodeOffsetUtils.transformOffset(offset)
        }

        override fun transformedToOriginal(offset: Int): Int {
            return text.length
        }
    }

    object SortCodeOffsetUtils {

        /**
         * For example, 3 maps to 4 and 4 maps to 6. Any offset above 5 maps to 8, the length of
         * "22-11-00".
         */
        fun transformOffset(offset: Int): Int {
            // Adds one position for each completed pair of digits, capped at the formatted length
            return if (offset > 5) 8 else offset + (offset / 2)
        }
    }
}
