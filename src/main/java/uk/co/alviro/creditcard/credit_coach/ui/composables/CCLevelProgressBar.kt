package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.shape.RoundedCornerShape
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import typography.TextStyles

/**
 * A composable that displays as levels progress bar
 *
 * It renders a title and a row of `solid` rectangles with a height reflecting the [height] param and transparency
 * to reflect those which are unchecked (not reached) or checked
 *
 * @param level - level progressed as a value between [minProgress] and [maxProgress]
 * @param minProgress - minimum progress a user start, can be 0 or up
 * @param maxProgress - maximum progress a user can reach, cannot be 0 or below
 * @param height - the height of a level bar
 */
@Composable
internal fun CCLevelProgressBar(
    level: Int,
    minProgress: Int = 1,
    maxProgress: Int = 5,
    height: Dp = 8.dp
) {
    // Uses the whole screen width, not the parent's width, so the bars assume this composable
    // spans the screen. Each bar gets an equal share after the 32dp of Column padding: a 360dp
    // screen gives (360 - 32) / 5 = 65.6dp. The divisor is the bar count, so the shares add up to
    // the row width. Bars with progress above 1 take their 4dp start
    // padding from inside that width, before clip and background, so it shows as an undrawn gap
    // and does not widen the row.
    val screenWidthDp = with(LocalConfiguration.current) { screenWidthDp }
    // Screen width minus the horizontal padding, shared between the bars
    val barWidth = (screenWidthDp.dp - 32.dp).div(maxProgress - minProgress + 1)
    // The 16dp padding on each side here is the 32dp subtracted when sizing the bars.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = 16.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The level is passed as a format argument to the title string, whether or not it lies
        // within the bar range.
        Text(
            text = stringResource(id = AlveRioStringIds.levelTitle, level),
            modifier = Modifier
                .testTag("CCLevelProgressBarTitle")
                .align(Alignment.CenterHorizontally)
                .padding(top = 24.dp, bottom = 16.dp),
            style = TextStyles.linkStyle.copy(
                color = Color.Black
            )
        )
        // A row with new boxes representing a progress
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .align(Alignment.CenterHorizontally)
                .padding(bottom = 4.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            (minProgress..maxProgress).forEach { progress ->
                // this is an 'individual' bar
                Box(
                    modifier = Modifier
                        .testTag("Bar_$progress")
                        .width(barWidth)
                        .height(height)
                        .padding(start = if (progress > 1) 4.dp else 0.dp)
                        .clip(RoundedCornerShape(10.dp))
                        // Fill the progress we have, still visible the others
                        .alpha(
                            if (level >= progress) {
                                // Progress we should see
                                1f
                            } else {
                                // Progress we should not see, added some transparency
                                0.5f
                            }
                        )
                        .background(Color.Black)
                )
            }
        }
    }
}

/**
 * Previews for levels 1 to 5 use the default range of 1 to 5, and each shows that many bars at
 * full opacity.
 */
@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarLvl1Preview() {
    CCLevelProgressBar(
        level = 1
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarLvl2Preview() {
    CCLevelProgressBar(
        level = 2
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarLvl3Preview() {
    CCLevelProgressBar(
        level = 3
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarLvl4Preview() {
    CCLevelProgressBar(
        level = 4
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarLvl5Preview() {
    CCLevelProgressBar(
        level = 5
    )
}

@Preview(
    showSystemUi = true,
    showBackground = true
)
@Composable
fun CCLevelProgressBarPreview() {
    // Level 0 is below every bar, so all five bars are drawn at half opacity.
    CCLevelProgressBar(
        level = 0
    )
}
