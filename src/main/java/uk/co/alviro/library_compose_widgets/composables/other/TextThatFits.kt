/*
 * Shows a label, an optional icon and a value on one line, and switches to showing the value under
 * the label once the value gets clipped. The choice is held in remembered state. The row layout is
 * always drawn first. The value Text's layout callback clears the flag when the text overflows,
 * and the next recomposition draws the column. Nothing in this code sets the flag back to true, so
 * the stacked layout stays while this composable remains in composition, even if a later value is
 * short. The previews pair long and short texts to show both layouts.
 */
package uk.co.alviro.library_compose_widgets.composables.other

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import rewards.RewardsState

/**
 * A long label can leave the weighted value little or no width, so the value overflows and this
 * preview ends up stacked.
 */
@Preview("full layout large key", showBackground = true)
@Composable
fun FullPreviewLargeKey() {
    TextThatFits(
        label = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
        value = "£29.16",
        iconLabel = RewardsState.infoIcon
    )
}

/**
 * A value too long for the space left on one line makes this preview switch to the stacked layout.
 */
@Preview("full layout large value", showBackground = true)
@Composable
fun FullPreviewLargeValue() {
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "Lorem Ipsum is simply dummy text of the printing and typesetting industry.",
        iconLabel = RewardsState.infoIcon
    )
}

/**
 * Short label and value should fit, so this preview stays in the row layout.
 */
@Preview("small key view", showBackground = true)
@Composable
fun FullPreviewSmallKeyValue() {
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "£29.16"
    )
}

@Preview("small key view with icon", showBackground = true)
@Composable
fun FullPreviewSmallKeyValueWithIcon() {
    TextThatFits(
        label = "Monthly Instalment Payment",
        value = "£29.16",
        iconLabel = RewardsState.infoIcon
    )
}

@Composable
fun TextThatFits(
    label: String,
    value: String,
    labelStyle: TextStyle = MaterialTheme.typography.subtitle2,
    valueStyle: TextStyle = MaterialTheme.typography.subtitle2,
    labelModifier: Modifier = Modifier,
    valueModifier: Modifier = Modifier,
    containerModifier: Modifier = Modifier,
    iconLabel: Int? = null,
    iconLabelModifier: Modifier = Modifier
) {
    // Switches to the stacked layout once the value no longer fits on one line
    var isValueShort by remember { mutableStateOf(true) }

    // Only the row can report overflow, so it has to be measured before the stacked branch can be
    // chosen.
    if (isValueShort) {
        Row(
            containerModifier.testTag("row view"),
            verticalAlignment = Alignment.Top
        ) {
            Text(
                text = label,
                modifier = labelModifier.testTag("row $label"),
                maxLines = 1,
                style = labelStyle.copy(
                    textAlign = TextAlign.Start
                )
            )
            // Icon will be only if provided
            iconLabel?.let {
                Image(
                    painter = painterResource(it),
                    contentDescription = "$label info icon",
                    modifier = iconLabelModifier.testTag("row icon $label").padding(4.dp),
                )
            }
            // weight(1f) gives the value whatever width the label and icon leave, and
            // TextAlign.End pushes it to the right edge of that space.
            Text(
                text = value,
                modifier = valueModifier.weight(1f)
                    .testTag("row $value"),
                maxLines = 1,
                style = valueStyle.copy(
                    textAlign = TextAlign.End
                ),
                onTextLayout = { txt ->
                    if (txt.hasVisualOverflow) {
                        // Writing this state inside the layout callback schedules a recomposition
                        // that takes the else branch, so the clipped row appears only until then.
                        isValueShort = false
                    }
                }
            )
        }
    } else {
        // Neither Text in this branch sets maxLines, so a long label or value wraps onto more
        // lines instead of being cut off.
        Column(
            containerModifier.testTag("stack view"),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Row(verticalAlignment = Alignment.Top) {
                Text(label, modifier = labelModifier.testTag("stack $label"), style = labelStyle.copy(
                    textAlign = TextAlign.Start
                ))
                // Icon will be only if provided
                iconLabel?.let {
                    Image(
                        painter = painterResource(it),
                        contentDescription = "$label info icon",
                        modifier = iconLabelModifier.testTag("row icon $label").padding(4.dp),
                    )
                }
            }
            // The value sits alone under the label row, aligned to the start and without a weight.
            Text(value, modifier = valueModifier.testTag("stack $value"), style = valueStyle.copy(
                textAlign = TextAlign.Start
            ))
        }
    }
}
