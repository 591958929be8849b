/*
 * Draws one instalment plan as a list row: a status icon on the left, then a column with the
 * monthly payment and term, the interest rate, an animated progress bar, the remaining balance
 * beside the purchase amount, and a divider. PlanListItem holds the bar's progress in remembered
 * state and passes it to MyIndicator, which animates towards whatever value it receives. Screen
 * readers get one summary string for the whole row instead of the separate texts.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.composables

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.instalment.model.InstalmentPlanUiModel
import app.theme2.ColorPalette
import instalment.plans.mapping.formatPlanSummary
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansResourceIdsOne
import uk.co.alviro.creditcard.feature_instalment_plans.R

/**
 * Animates towards the value it is given, so a change in indicatorProgress moves the bar smoothly
 * rather than jumping.
 */
@Composable
fun MyIndicator(indicatorProgress: Float) {
    // Reading value here subscribes to each animation frame, so this composable recomposes as the
    // bar moves.
    val animatedProgress = animateFloatAsState(
        targetValue = indicatorProgress,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
    ).value

    // Material's bar clamps progress to 0..1, so a plan value above 1 draws a full bar.
    LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .fillMaxWidth()
                .clip(RoundedCornerShape(20.dp))
                .testTag("testTagPlansProgressBar"),
            color = colorResource(id = InstalmentPlansResourceIdsOne.idSecond),
            backgroundColor = colorResource(id = InstalmentPlansResourceIdsOne.idThird),

            )
}


/**
 * planStatus is used only for the spoken summary and is never drawn.
 */
@Composable
fun PlanListItem(
    planUiModel: InstalmentPlanUiModel,
    planStatus: String,
) {
    // Starts at 0f and survives recomposition. On the first pass the bar gets 0f; later passes get
    // the plan's value.
    var indicatorProgress by remember {
        mutableStateOf(0f)
    }
    val context = LocalContext.current
    // Applied to the outer row, so the background, end padding and semantics cover everything
    // inside it.
    val planItemModifier = Modifier
        .fillMaxWidth()
        .background(Color.White)
        .padding(end = 16.dp)
        .clearAndSetSemantics {
            // clearAndSetSemantics drops the semantics of all child texts. Screen readers
            // therefore hear only this summary built from the status and the model, not each value
            // on its own.
            contentDescription = formatPlanSummary(context, planStatus, planUiModel)
        }

    val contentModifier = Modifier.fillMaxWidth()

    Row (
        modifier = planItemModifier,
        verticalAlignment = Alignment.CenterVertically
    ) {

        Row {
            // The 16.dp padding on every side puts space around the 32.dp icon.
            Row(
                modifier = Modifier
                    .padding(16.dp)
            ) {
                Image(
                    painter = painterResource(planUiModel.statusIcon),
                    contentDescription = null,
                    modifier = Modifier.size(32.dp),
                    contentScale = ContentScale.Crop
                )
            }

            Column(
                modifier = Modifier.padding(top = 22.dp),
            ) {
                // The payment column's weight gives it whatever width the interest rate column
                // leaves, so the rate stays right-aligned and the payment text wraps if space runs
                // out.
                Row(
                    modifier = Modifier.fillMaxWidth()
                ) {
                    Column(
                        modifier = Modifier
                            .weight(1f)
                    ) {
                        Text(
                            text = stringResource(
                                R.string.text_payment_value,
                                planUiModel.monthlyPayments,
                                planUiModel.termInMonths,
                            ),
                            fontSize = 16.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp
                        )
                    }

                    Column(
                        modifier = Modifier.padding(start = 10.dp),
                    ) {
                        Text(
                            text = stringResource(
                                R.string.text_interest_rate_value,
                                planUiModel.interestRate
                            ),
                            color = ColorPalette.colorTwo,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            lineHeight = 22.sp,
                        )
                    }
                }

                Row(
                    modifier = Modifier.padding(
                        top = 16.dp,
                        bottom = 16.dp
                    )
                ) {
                    // The first composition passes 0f. The write below then changes remembered
                    // state, which triggers another composition that passes the plan's value, so
                    // the animation runs from 0f to that value, for example from 0 to 0.4. If the
                    // model later changes, the bar animates from the old value to the new one and
                    // does not restart at zero.
                    MyIndicator(
                        indicatorProgress
                    )
                    // The bar starts at zero and animates towards the plan's progress
                    indicatorProgress = planUiModel.percentageComplete
                }

                // Both columns have weight 1f, so the balance and the purchase amount each take
                // half the row's width.
                Row(
                    modifier = Modifier.padding(bottom = 8.dp)
                ) {
                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        Text(
                            text = stringResource(
                                R.string.text_balance,
                                planUiModel.remainingBalance
                            ),
                            modifier = contentModifier,
                            color = ColorPalette.colorTwo,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.Start,
                            lineHeight = 22.sp,
                        )
                    }

                    Column(
                        modifier = Modifier.weight(1f)
                    ) {
                        // contentModifier makes the text fill its half of the row, which lets
                        // TextAlign.End push the purchase amount to the right edge.
                        Text(
                            text = planUiModel.purchaseAmount,
                            modifier = contentModifier,
                            color = ColorPalette.colorTwo,
                            fontSize = 15.sp,
                            fontWeight = FontWeight.SemiBold,
                            textAlign = TextAlign.End,
                            lineHeight = 22.sp,
                        )
                    }
                }

                // Sits inside the text column rather than the outer row, so the line starts after
                // the icon and does not run under it.
                Divider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(0.5.dp),
                    color = ColorPalette.colorTwo
                )
            }
        }

    }

}
