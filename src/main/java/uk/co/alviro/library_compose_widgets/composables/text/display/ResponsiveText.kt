/*
 * Draws text that shrinks its font until it fits within its line limit, and previews it. The font
 * size lives in remembered state. The Text layout callback lowers that state whenever the last
 * line ends in an ellipsis. Each change recomposes and lays the text out again, so the loop
 * repeats until the last line fits.
 */
package uk.co.alviro.library_compose_widgets.composables.text.display

import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
@Suppress("LongParameterList", "LongMethod")
fun ResponsiveText(
    modifier: Modifier = Modifier,
    text: String,
    color: Color = Color.Black,
    textAlign: TextAlign = TextAlign.Center,
    textStyle: TextStyle,
    targetTextSizeHeight: TextUnit = textStyle.fontSize,
    maxLines: Int = 1
) {

    // Keyed on text and target size, so a new string or target starts again from full size instead
    // of keeping a size shrunk for earlier text.
    var textSize by remember(text, targetTextSizeHeight) { mutableStateOf(targetTextSizeHeight) }

    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontSize = textSize,
        fontStyle = textStyle.fontStyle,
        fontWeight = textStyle.fontWeight,
        fontFamily = textStyle.fontFamily,
        textAlign = textAlign,
        lineHeight = textStyle.lineHeight,
        overflow = TextOverflow.Ellipsis,
        maxLines = maxLines,
        onTextLayout = { textLayoutResult ->
            // Shrink the text by 10% while its last line is still cut off
            if (textLayoutResult.isLineEllipsized(textLayoutResult.lineCount - 1)) {
                // For example, 12sp becomes 10.8sp, then 9.72sp; writing the state triggers
                // another layout, which runs this callback again.
                textSize *= 0.9f
            }
        }
    )
}

@Preview
@Composable
fun ResponsiveTextPreview() {
    // The style sets only fontSize, so the target size is 12sp and the other style fields keep
    // their defaults.
    ResponsiveText(
        modifier = Modifier.width(80.dp),
        text = "£88888.88",
        textStyle = TextStyle(
            fontSize = 12.sp
        )
    )
}
