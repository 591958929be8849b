/*
 * Builds the Compose detail screen for one instalment plan as a single scrolling list. The list
 * has a toolbar, a header card, six labelled detail rows, an FAQs link and, only when the plan
 * allows it, a cancel button with a disclaimer. All displayed values come from the passed
 * InstalmentPlanUiModel, and user actions go back to the caller through three callbacks that
 * default to no-ops. The only local state is an expanded flag that is set once and drives a spring
 * animation of the status icon size. A preview function renders the screen with a hand-built
 * sample model.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.ui.screens

import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.spring
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.instalment.model.InstalmentPlanUiModel
import app.theme2.ColorPalette
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanStringResources
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlansResourceIdsThree
import uk.co.alviro.creditcard.feature_instalment_plans.ui.composables.PlanDetailItem
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Stateless apart from the icon animation flag: the caller owns the plan data and decides what
 * back, FAQs and cancel do, and nothing here changes the model.
 */
@Composable
fun InstalmentPlanDetailScreen(
    instalmentPlan: InstalmentPlanUiModel,
    onFaqsClickAction: () -> Unit = {},
    onBackAction: () -> Unit = {},
    onCancelPlanClick: (InstalmentPlanUiModel) -> Unit = {}
) {
    // Starts true and is set to false at the end of the Box content. The first composition
    // therefore targets 100dp; the write then triggers a recomposition that targets 60dp, so the
    // icon animates once as the screen appears. Because remember keeps the value false, later
    // recompositions write the same value and start no new animation.
    val isExpanded = remember { mutableStateOf(true) }
    // Resolved on every composition and used only by the info card's semantics. The format string
    // gets three arguments in this order: the resolved section name, the start date and the
    // purchase amount, so the placeholders in the resource must match that order.
    val talkBackDesc = stringResource(
        InstalmentPlanStringResources.talkBackDescription,
        stringResource(instalmentPlan.sectionName),
        instalmentPlan.startDate,
        instalmentPlan.purchaseAmount
    )
    // A damping ratio of 0.35 is well below 1, so the spring is underdamped. Going from 100dp to
    // 60dp, the value overshoots below 60dp and bounces before settling; stiffness 300 sets how
    // quickly this happens.
    val iconSizeAnimate by animateDpAsState(targetValue = if (isExpanded.value) {
            100.dp
        } else {
            60.dp
        },
        animationSpec = spring(
            dampingRatio = 0.35f,
            stiffness = 300f
        )
    )
    // Fills the screen with the palette background and centres the list at the top; the test tag
    // lets UI tests find the screen.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(ColorPalette.colorOne)
            .testTag("detail screen")
            .clickable(
                enabled = false,
                onClick = {},
            ),
        contentAlignment = Alignment.TopCenter,
    ) {
        // Each section is its own lazy item, in fixed order, so they appear top to bottom as
        // written.
        LazyColumn(
            modifier = Modifier, content = {
                item {
                    // The title format receives the plan id and the term in months as a string,
                    // and the toolbar's back action is forwarded unchanged to onBackAction.
                    Toolbar(
                        stringResource(
                            InstalmentPlanStringResources.toolbarTitle,
                            instalmentPlan.planId,
                            instalmentPlan.termInMonths.toString()
                        ),
                        onBackAction
                    )

                }
                item {
                    // clearAndSetSemantics removes the semantics of the icon and the three texts
                    // below and exposes only talkBackDesc. TalkBack therefore reads the whole card
                    // as one sentence instead of four separate nodes.
                    Column(
                        modifier = Modifier
                            .testTag("info card")
                            .clearAndSetSemantics {
                                contentDescription = talkBackDesc
                            }
                    ) {
                        // A fixed 100x100dp box. The image inside has 16dp padding on each side,
                        // which leaves 68dp, and size() is limited by these incoming constraints.
                        // At the 100dp start value the icon is drawn at 68dp, and it only shrinks
                        // visibly once the animated value drops below 68dp.
                        Column(
                            modifier = Modifier
                                .height(100.dp)
                                .width(100.dp)
                                .align(Alignment.CenterHorizontally)
                        ) {
                            // The empty description has no effect on accessibility here, because
                            // the parent's cleared semantics already hide it. Crop scaling fills
                            // the animated square.
                            Image(
                                painter = painterResource(instalmentPlan.statusIcon),
                                contentDescription = "",
                                modifier = Modifier
                                    .padding(16.dp)
                                    .size(iconSizeAnimate)
                                    .align(Alignment.CenterHorizontally),
                                contentScale = ContentScale.Crop
                            )
                        }
                        // purchaseAmount is already a string in the model, so it is shown exactly
                        // as given, with no formatting here.
                        Text(
                            text = instalmentPlan.purchaseAmount,
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 20.sp,
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            lineHeight = 24.sp
                        )
                        // sectionName is a string resource id, resolved here and also inside
                        // talkBackDesc.
                        Text(
                            text = stringResource(instalmentPlan.sectionName),
                            modifier = Modifier.fillMaxWidth(),
                            color = Color.Black,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )
                        // The bottom padding separates the card from the first detail row.
                        Text(
                            text = instalmentPlan.startDate,
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(bottom = 16.dp),
                            color = Color.Black,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 18.sp
                        )

                    }

                }
                item {
                    // The months value is converted to a string before it is inserted into the
                    // term format. The TalkBack resource id is passed unresolved for
                    // PlanDetailItem to handle.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.termTitle),
                        value = stringResource(
                            InstalmentPlanStringResources.termValue,
                            instalmentPlan.termInMonths.toString()
                        ),
                        talkBackStringRes = InstalmentPlanStringResources.termDescription
                    )
                }
                item {
                    // Shows the raw plan id, the same value used in the toolbar title.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.referenceTitle),
                        value = instalmentPlan.planId,
                        talkBackStringRes = InstalmentPlanStringResources.referenceDescription
                    )
                }
                item {
                    // remainingBalance is displayed as the preformatted string from the model.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.balanceTitle),
                        value = instalmentPlan.remainingBalance,
                        talkBackStringRes = InstalmentPlanStringResources.balanceDescription
                    )
                }
                item {
                    // Repeats purchaseAmount from the header card as a labelled row.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.headlineTitle),
                        value = instalmentPlan.purchaseAmount,
                        talkBackStringRes = InstalmentPlanStringResources.headlineDescription
                    )
                }
                item {
                    // interestRate is inserted into the rate format string, for example "9.3" in
                    // the preview model.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.rateTitle),
                        value = stringResource(
                            InstalmentPlanStringResources.rateValue,
                            instalmentPlan.interestRate
                        ),
                        talkBackStringRes = InstalmentPlanStringResources.rateDescription
                    )
                }
                item {
                    // Repeats startDate from the header card as a labelled row.
                    PlanDetailItem(
                        label = stringResource(InstalmentPlanStringResources.captionTitle),
                        value = instalmentPlan.startDate,
                        talkBackStringRes = InstalmentPlanStringResources.captionDescription
                    )
                }
                item {
                    // The click target is the Column, and the Text's 20dp padding sits inside it,
                    // so the padding area is tappable too and calls onFaqsClickAction.
                    Column(
                        modifier = Modifier
                            .clickable(
                                enabled = true,
                                onClick = onFaqsClickAction
                            )
                    ) {
                        // Uses the palette's link colour so it reads as a link rather than as body
                        // text.
                        Text(
                            text = stringResource(
                                InstalmentPlanStringResources.faqsLink
                            ),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp),
                            color = ColorPalette.colorFour,
                            fontSize = 17.sp,
                            fontWeight = FontWeight.Medium,
                            textAlign = TextAlign.Center,
                            lineHeight = 22.sp
                        )
                    }
                }
                item {
                    // When showCancelBtn is false this item still exists but emits nothing, so no
                    // space or semantics are added after the FAQs link.
                    if (instalmentPlan.showCancelBtn) {
                        Column(
                            modifier = Modifier
                                .padding(top = 45.dp)
                        ) {
                            // The onClickLabel gives accessibility services a label for the click
                            // action. The handler passes the same plan object back, so the caller
                            // knows which plan to cancel without extra state.
                            Column(
                                modifier = Modifier
                                    .background(
                                        color = Color.Red
                                    )
                                    .testTag("cancel plan button")
                                    .clickable(
                                        enabled = true,
                                        onClickLabel = stringResource(InstalmentPlanStringResources.cancelPlanClickLabel),
                                        onClick = {
                                            onCancelPlanClick.invoke(instalmentPlan)
                                        }
                                    )
                            ) {
                                // The 15dp padding sits inside the clickable red Column, so the
                                // whole button area responds to taps.
                                Text(
                                    text = stringResource(InstalmentPlanStringResources.cancelPlanButton),
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .padding(15.dp),
                                    color = ColorPalette.colorThree,
                                    fontSize = 17.sp,
                                    fontWeight = FontWeight.Medium,
                                    textAlign = TextAlign.Center,
                                    lineHeight = 22.sp
                                )
                            }
                            // The disclaimer sits outside the clickable Column, so tapping it does
                            // not trigger cancellation.
                            Text(
                                text = stringResource(InstalmentPlanStringResources.cancelPlanDisclaimer),
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(16.dp),
                                color = ColorPalette.colorTwo,
                                fontSize = 11.sp,
                                fontWeight = FontWeight.Medium,
                                textAlign = TextAlign.Center,
                                lineHeight = 13.sp
                            )

                        }
                    }
                }

            }

        )

        //Animate the icon when screen appears
        isExpanded.value = false
    }
}

/**
 * Renders only in the IDE preview; the callbacks keep their no-op defaults.
 */
@Preview
@Composable
fun PreviewInstalmentPlanDetailScreen() {
    // The model is built from positional arguments in constructor order. The final true makes the
    // preview include the cancel button.
    InstalmentPlanDetailScreen(
        instalmentPlan = InstalmentPlanUiModel(
            "ID123",
            1,
            InstalmentPlanStringResources.planIcon,
            "9",
            "50.00",
            "200.00",
            "100.00",
            "9.3",
            "2022-06-03",
            InstalmentPlansResourceIdsThree.idThird,
            0.4f,
            true
        )
    )
}
