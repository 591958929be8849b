/*
 * Renders a rounded, full-width card with an optional bold heading, a type line, and a two-column
 * table whose header labels sit above a divider and whose values sit below it. Callers pass every
 * string already formatted, since they are shown as given. Whether a heading is present sets the
 * type line's top gap, so the first visible text always starts 16dp from the card's top.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import typography.TextStyles
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * optionName defaults to empty, which hides the heading. The other three texts are required.
 */
@Composable
fun InfoTable(
    modifier: Modifier = Modifier,
    optionName: String = "",
    optionType: String,
    durationTime: String,
    interestAmount: String
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = BipColors.backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
            .padding(horizontal = 16.dp)
    ) {
        // An empty name adds no text at all. An empty line would still add 16dp of top padding.
        if (optionName.isNotEmpty()) {
            StyleableText(
                text = optionName,
                modifier = Modifier
                    .padding(top = 16.dp),
                textStyle = TextStyle(color = BipColors.labelColor, fontSize = 12.sp, fontWeight = FontWeight.Bold),
            )
        }
        StyleableText(
            text = optionType, Modifier
                // Sits below the option name only when one is shown
                .padding(top = if (optionName.isNotEmpty()) 8.dp else 16.dp),
            textStyle = TextStyles.boldStyle
        )

        // The period and interest titles share one row, one at each side.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            // The labels come from string resources, so they follow the app's locale. The values
            // below come from the caller.
            val periodLabel = stringResource(R.string.label_period)
            StyleableText(
                text = periodLabel, textStyle = TextStyles.bodyLargeStyle.copy(color = BipColors.labelColor)
            )

            val interest = stringResource(R.string.label_interest)
            StyleableText(
                text = interest, textStyle = TextStyles.bodyLargeStyle.copy(color = BipColors.labelColor)
            )
        }

        // The divider splits the label row from the value row. Its 8dp top gap matches the gap
        // above the values.
        Divider(Modifier.padding(top = 8.dp))

        // SpaceBetween across the full width lines the duration up under the period label and the
        // amount under the interest label. The 16dp bottom padding closes the card.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 8.dp, bottom = 16.dp),
            horizontalArrangement = Arrangement.SpaceBetween
        ) {
            StyleableText(
                text = durationTime, textStyle = TextStyles.titleLargeStyle
            )

            StyleableText(
                text = interestAmount, textStyle = TextStyles.titleLargeStyle
            )
        }
    }
}

/**
 * Has a heading, so the type line uses the 8dp gap.
 */
@Preview
@Composable
fun InfoTablePreview() {
    InfoTable(
        optionName = "Option A",
        optionType = "Contractual minimum payment",
        durationTime = "20 years and 11 months",
        interestAmount = "£2,580",
    )
}

/**
 * Leaves out optionName, so the empty default hides the heading and the type line takes the 16dp
 * gap.
 */
@Preview
@Composable
fun InfoTableNoNamePreview() {
    InfoTable(
        optionType = "Contractual minimum payment",
        durationTime = "20 years and 11 months",
        interestAmount = "£2,580",
    )
}
