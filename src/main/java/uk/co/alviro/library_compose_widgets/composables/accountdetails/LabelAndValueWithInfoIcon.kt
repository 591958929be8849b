/*
 * Shows a label above a larger, bold value in a full-width column, with an info icon beside the
 * label only when a click action is supplied. The two previews render the widget without and with
 * that icon.
 */
package uk.co.alviro.library_compose_widgets.composables.accountdetails

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import uk.co.alviro.library_compose_widgets.composables.text.display.ResponsiveText
import zp.ColorResources
import zp.DefaultValues
import zp.DrawableResources

/**
 * No infoClickAction is passed, so this preview draws only the label and value, with no icon.
 */
@Preview
@Composable
fun AvailableAmountPreview() {
    LabelAndValueWithInfoIcon(
        label = stringResource(DefaultValues.availableAmountLabel),
        value = "£100.00",
        contentDescription = stringResource(DefaultValues.availableAmountContentDescription, "£100"),
    )
}

/**
 * Passing an empty lambda makes the icon appear, but tapping it does nothing.
 */
@Preview
@Composable
fun BalanceAmountWithIconPreview() {
    LabelAndValueWithInfoIcon(
        label = stringResource(DefaultValues.balanceAmountLabel),
        value = "£100.00",
        contentDescription = stringResource(DefaultValues.balanceAmountContentDescription, "£100"),
        infoClickAction = { },
    )
}

/**
 * The caller's modifier comes first, then fillMaxWidth and 8dp horizontal padding are chained
 * after it, so any padding the caller adds sits outside this inner padding.
 */
@Composable
fun LabelAndValueWithInfoIcon(
    modifier: Modifier = Modifier,
    label: String,
    value: String,
    contentDescription: String,
    infoClickAction: (() -> Unit)? = null,
) {
    Column(
        modifier = modifier.fillMaxWidth().padding(horizontal = 8.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The caller's contentDescription is attached to the label's semantics node only. The
            // value text below has no description of its own.
            ResponsiveText(
                modifier = Modifier.semantics(
                    mergeDescendants = false,
                ) { this.contentDescription = contentDescription },
                text = label,
                textStyle = TextStyle(fontSize = 15.sp),
            )
            // The icon is composed only when infoClickAction is non-null. Its contentDescription
            // is null, so it carries no spoken description. The 13x13dp size is set before the 4dp
            // start padding, which leaves a 9x13dp area for drawing and, because clickable comes
            // after the padding, for taps.
            infoClickAction?.let {
                Image(
                    painter = painterResource(DrawableResources.infoIcon),
                    contentDescription = null,
                    modifier = Modifier.size(13.dp, 13.dp)
                        .padding(start = 4.dp)
                        .align(Alignment.CenterVertically)
                        .clickable(onClick = it),
                    colorFilter = ColorFilter.tint(colorResource(ColorResources.infoIconTint)),
                )
            }
        }

        // The value sits under the label row at 20sp bold, against the label's 15sp.
        ResponsiveText(
            text = value,
            textStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold)
        )
    }
}
