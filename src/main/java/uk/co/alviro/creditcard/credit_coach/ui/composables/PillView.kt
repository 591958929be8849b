/*
 * Maps a pill kind to its text and a background colour, then draws that text as a caption inside a
 * rounded badge. Positive and negative pills take their colours from the current Material theme,
 * while neutral pills are always light grey.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState

/** Draws the step card pill: its text on a rounded background coloured by the pill kind; NoPill draws nothing. */
@Composable
fun PillView(
    pill: AlveRioScreenState.Pill?,
    paddingValues: PaddingValues = PaddingValues(),
) {
    val (text, background) = when (pill) {
        is AlveRioScreenState.Pill.PositivePill -> pill.text to MaterialTheme.colors.secondary
        is AlveRioScreenState.Pill.NeutralPill -> pill.text to Color.LightGray
        is AlveRioScreenState.Pill.NegativePill -> pill.text to MaterialTheme.colors.error
        // Returning here leaves the composable before anything is emitted, so a NoPill or null
        // pill takes no space, not even its outer padding.
        AlveRioScreenState.Pill.NoPill, null -> return
    }
    // Modifier order matters: the first padding sits outside the background as a margin, and the
    // second sits inside it as the gap between the text and the badge edge.
    Text(
        text = text,
        style = MaterialTheme.typography.caption,
        modifier = Modifier
            .padding(paddingValues)
            .background(background, RoundedCornerShape(12.dp))
            .padding(horizontal = 8.dp, vertical = 2.dp)
    )
}
