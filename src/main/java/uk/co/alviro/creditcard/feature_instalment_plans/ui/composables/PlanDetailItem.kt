/*
 * Renders a label and value as one full-width white item with a divider under it, and switches
 * between a side-by-side row and a stacked column. The remembered flag isValueShort starts true,
 * so the row is drawn first. If the value's text layout reports overflow, the flag goes false and
 * recomposition redraws the item as a stack. No code sets the flag back to true, so an item stays
 * stacked for as long as this composition lives. Both layouts use the same TalkBack description
 * and the same test tag (the label).
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.theme2.ColorPalette
import typography.TextStyles
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansResourceIdsTwo
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources

@Composable
fun PlanDetailItem(
    label: String,
    value: String,
    talkBackStringRes: Int = InstalmentPlanStringResources.planOverviewNextPlanTalkback,
) {
    // Remembered per call site; only the overflow callback below writes it, and only ever to
    // false.
    var isValueShort by remember { mutableStateOf(true) }

    // The string resource is formatted with two arguments, label first and then value, so any
    // resource passed in must take them in that order.
    val talkBackString = stringResource(talkBackStringRes, label, value)

    if (isValueShort) {
        Column(modifier = Modifier.testTag("row view")) {
            // clearAndSetSemantics drops the children's own semantics, so a screen reader
            // announces the whole row as one node with talkBackString instead of reading label and
            // value separately.
            Row(modifier = Modifier.background(Color.White).fillMaxWidth()
                .testTag(label).clearAndSetSemantics { contentDescription = talkBackString }
                .padding(
                    top = dimensionResource(InstalmentPlansResourceIdsTwo.itemPaddingTop),
                    bottom = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding),
                    start = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding),
                    end = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding)
                )) {
                Text(text = label,
                    modifier = Modifier.align(Alignment.CenterVertically),
                    style = TextStyles.boldStyle)

                // fillMaxWidth takes whatever width the label leaves, and End alignment pushes the
                // value to the right edge; with maxLines = 1 a too-long value is cut, which makes
                // hasVisualOverflow true.
                Text(text = value,
                    modifier = Modifier.fillMaxWidth().align(Alignment.CenterVertically),
                    style = TextStyles.boldStyle.copy(color = ColorPalette.colorTwo,
                        textAlign = TextAlign.End),
                    maxLines = 1,
                    onTextLayout = { txt ->
                        // Switch to the stacked layout once the value no longer fits on one line
                        if (txt.hasVisualOverflow) {
                            // Writing this state from the layout callback triggers a recomposition
                            // into the stacked branch, where the value Text has no maxLines and
                            // can wrap freely.
                            isValueShort = false
                        }
                    })
            }

            // The 0.5.dp line is inset at the start by itemPadding, so it lines up with the text
            // rather than the item's edge.
            Divider(modifier =
            Modifier.fillMaxWidth().height(0.5.dp)
                .padding(start = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding)),
                color = ColorPalette.colorTwo)
        }
    } else {
        Column(modifier = Modifier
            .background(color = Color.White)
            .testTag("stack view")
        ) {
            // Same padding as the row layout, so the switch does not shift the text's position;
            // semantics and test tag sit on this inner column, leaving the divider outside the
            // announced node.
            Column(modifier = Modifier.padding(
                top = dimensionResource(InstalmentPlansResourceIdsTwo.itemPaddingTop),
                bottom = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding),
                start = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding),
                end = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding)
            ).clearAndSetSemantics {
                contentDescription = talkBackString
            }.testTag(label)) {

                Text(text = label,
                    style = TextStyles.boldStyle)

                Text(text = value,
                    modifier = Modifier.fillMaxWidth(),
                    style = TextStyles.boldStyle.copy(color = ColorPalette.colorTwo))
            }

            Divider(modifier =
            Modifier.fillMaxWidth().height(0.5.dp)
                .padding(start = dimensionResource(InstalmentPlansResourceIdsTwo.itemPadding)),
                color = ColorPalette.colorTwo)
        }
    }
}

@Preview
@Composable
fun FullPreview() {
    // With these sample strings the value normally fits, so the preview shows the row layout.
    PlanDetailItem("Monthly Instalment Payment", "£29.16")
}
