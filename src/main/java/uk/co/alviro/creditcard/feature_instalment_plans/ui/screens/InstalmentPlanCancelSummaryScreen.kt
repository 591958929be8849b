/*
 * Shows a fixed confirmation summary before an instalment plan is cancelled: a white header block
 * with a back link, title and description, a scrolling details area, then a confirm button. It
 * keeps no state of its own and reads every visible text from string resources. The caller
 * supplies the back and confirm callbacks. The cancelPlan string is never displayed; it is only
 * handed back through the confirm callback.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme2.ColorPalette

import uk.co.alviro.creditcard.feature_instalment_plans.R
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanCancelConfirmButton

@Composable
fun InstalmentPlanCancelSummaryScreen(
    onConfirmBtnClick: (String) -> Unit = {},
    cancelPlan: String,
    onBackPressClick: () -> Unit = {}
) {

    // Fills the screen with the palette background. The clickable modifier is created with enabled
    // set to false, so its empty handler never runs.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.colorOne)
            .clickable(false, onClick = { })
    ) {
        // Full height gives the weighted details column room to grow. Merging descendants makes
        // accessibility services read the whole column as one node rather than each text
        // separately.
        Column(
            modifier = Modifier
                .fillMaxHeight()
                .semantics(mergeDescendants = true) {},
        ) {

            // Header block on a white background, with 16dp padding around the back link, title
            // and description.
            Column(
                modifier = Modifier
                    .background(Color.White)
                    .padding(16.dp)
            ) {
                //header text with cancel button
                Text(
                    text = stringResource(R.string.cancel_summary_cancel),
                    fontSize = 15.sp,
                    fontWeight = FontWeight.SemiBold,
                    lineHeight = 22.sp,
                    color = ColorPalette.colorFour,
                    modifier = Modifier
                        .padding(bottom = 16.dp)
                        .fillMaxWidth()
                        .clickable(
                            onClickLabel = stringResource(R.string.cancel_summary_back_click_label)
                        ) {
                            // The default is a no-op, so the header text does nothing unless the
                            // caller passes a handler.
                            onBackPressClick()
                        }
                )

                //title
                Text(
                    text = stringResource(R.string.cancel_summary_title),
                    fontSize = 22.sp,
                    fontWeight = FontWeight.Bold,
                    lineHeight = 26.25.sp,
                    color = Color.Black
                )

                //subtitle
                Text(
                    text = stringResource(R.string.cancel_summary_description),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 20.sp,
                    color = Color.Black,
                    modifier = Modifier
                        .padding(top = 8.dp, bottom = 24.dp)
                )
            }

            // Summary of cancel plan
            Column(
                modifier = Modifier
                    .padding(16.dp)
                    .weight(1f)
                    .verticalScroll(rememberScrollState()),
            ) {
                // Its parent column has weight 1f inside the full-height column, so it takes
                // whatever height the header and button leave. It scrolls when the details are
                // longer, which keeps the confirm button on screen.
                Text(
                    text = stringResource(R.string.cancel_summary_details),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Normal,
                    lineHeight = 22.sp
                )
            }

            // The cancelPlan value is passed through unchanged; with the preview's value, a tap
            // calls onConfirmBtnClick("Cancel Plan").
            PlanCancelConfirmButton(
                text = stringResource(R.string.cancel_summary_confirm),
                onAction = { onConfirmBtnClick(cancelPlan) }
            )
        }
    }
}


/**
 * Both callbacks keep their no-op defaults, so taps in the preview have no effect.
 */
@Preview
@Composable
fun PreviewSummaryScreen() {
    InstalmentPlanCancelSummaryScreen(cancelPlan = "Cancel Plan")
}
