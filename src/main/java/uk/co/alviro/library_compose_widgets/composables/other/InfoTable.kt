package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.constraintlayout.compose.ConstraintLayout
import androidx.constraintlayout.compose.Dimension
import typography.TextStyles
import uk.co.alviro.library_compose_widgets.R
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun InfoTable(
    modifier: Modifier = Modifier,
    optionName: String = "",
    optionType: String,
    durationTime: String,
    interestAmount: String
) {
    ConstraintLayout(
        modifier = modifier
            .fillMaxWidth()
            .background(
                color = BipColors.backgroundColor,
                shape = RoundedCornerShape(8.dp)
            )
    ) {
        // Seven refs are created on every pass, including optionNameC when no name is shown; a ref
        // that nothing links to is simply unused.
        val (optionNameC, optionTypeC, durationTitleC, divider, timePeriodView, interestTitleC, interestAmountView) = createRefs()

        // An empty optionName, the default, drops the name row entirely, and optionType then takes
        // the top slot.
        if (optionName.isNotEmpty()) {
            StyleableText(
                text = optionName,
                modifier = Modifier
                    .constrainAs(optionNameC) {
                        top.linkTo(parent.top, margin = 16.dp)
                        start.linkTo(parent.start, margin = 16.dp)
                    },
                style = TextStyle(color = BipColors.labelColor, fontSize = 12.sp, fontWeight = FontWeight.Bold),
            )
        }
        StyleableText(
            text = optionType, Modifier
                .constrainAs(optionTypeC) {
                    // Sits below the option name only when one is shown
                    if (optionName.isNotEmpty()) {
                        top.linkTo(optionNameC.bottom, margin = 8.dp)
                    } else {
                        top.linkTo(parent.top, margin = 16.dp)
                    }
                    start.linkTo(parent.start, margin = 16.dp)
                }, style = TextStyles.boldStyle
        )

        val periodLabel = stringResource(R.string.label_period)
        StyleableText(
            text = periodLabel, modifier = Modifier
                .constrainAs(durationTitleC) {
                    top.linkTo(optionTypeC.bottom, margin = 16.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                }, TextStyles.bodyLargeStyle.copy(color = BipColors.labelColor)
        )

        val interest = stringResource(R.string.label_interest)
        StyleableText(
            text = interest, Modifier
                .constrainAs(interestTitleC) {
                    // Shares the top anchor with the period label, so both titles sit on one row,
                    // one at each side.
                    top.linkTo(optionTypeC.bottom, margin = 16.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }, TextStyles.bodyLargeStyle.copy(color = BipColors.labelColor)
        )

        Divider(Modifier.constrainAs(divider) {
            // The divider hangs off the period label alone, so the interest title's height does
            // not move it.
            top.linkTo(durationTitleC.bottom, margin = 8.dp)
            start.linkTo(parent.start, margin = 16.dp)
            end.linkTo(parent.end, margin = 16.dp)
            // Stretches the divider between the two 16dp insets.
            width = Dimension.fillToConstraints
        })

        StyleableText(
            text = durationTime, Modifier
                .constrainAs(timePeriodView) {
                    top.linkTo(divider.bottom, margin = 8.dp)
                    start.linkTo(parent.start, margin = 16.dp)
                    // This is the only bottom link, so the left column alone sets the card's
                    // height, plus the 16dp bottom margin.
                    bottom.linkTo(parent.bottom, margin = 16.dp)
                }, style = TextStyles.titleLargeStyle
        )

        StyleableText(
            text = interestAmount, Modifier
                .constrainAs(interestAmountView) {
                    // No bottom link here, so the amount aligns to the divider and does not add to
                    // the card's height.
                    top.linkTo(divider.bottom, margin = 8.dp)
                    end.linkTo(parent.end, margin = 16.dp)
                }, style = TextStyles.titleLargeStyle
        )
    }
}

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

@Preview
@Composable
fun InfoTableNoNamePreview() {
    // Covers the empty-name branch, where optionType links to the parent's top.
    InfoTable(
        optionType = "Contractual minimum payment",
        durationTime = "20 years and 11 months",
        interestAmount = "£2,580",
    )
}
