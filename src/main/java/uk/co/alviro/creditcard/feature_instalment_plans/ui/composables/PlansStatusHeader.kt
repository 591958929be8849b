/*
 * Displays a header string with its first character title-cased, in fixed colour, size, weight and
 * padding, tagged for UI tests.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme2.ColorPalette

@Composable
fun PlansStatusHeader(text: String) {
    var modifiedText = text
    // The guard is needed because first() throws on an empty string; empty text is shown as is.
    if (text.isNotEmpty()) {
        // Only a lowercase first character is changed, so "active" becomes "Active", while
        // "Active" or "3 plans" stay the same; titlecase() may return more than one character.
        val firstLetter = if (text.first().isLowerCase()) {
            text.first().titlecase()
        } else {
            text.first().toString()
        }

        modifiedText = firstLetter + text.substring(1)
    }
    Text(
        text = modifiedText,
        color = ColorPalette.colorFive,
        fontSize = 13.sp,
        fontWeight = FontWeight.SemiBold,
        lineHeight = 18.sp,
        modifier = Modifier.padding(start = 16.dp,
            top = 17.dp,
            bottom = 5.dp).testTag("testTagPlansStatusHeader")
    )
}
