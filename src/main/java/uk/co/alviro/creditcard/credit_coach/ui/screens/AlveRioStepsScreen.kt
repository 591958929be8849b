/*
 * Draws a steps screen whose body depends on the subtype of state.stepsResult: a failure
 * illustration, a still-generating illustration, a full-screen spinner, or scrolling main content.
 * The main content is a collapsible welcome panel, a level progress bar, a step card and a levels
 * section. The screen keeps no state of its own: every value comes from AlveRioScreenState, and
 * every user action or view event leaves through a callback parameter. StepsLandingDefault wraps
 * the screen in the library theme with no-op callbacks, and the parameterless composables below it
 * pass fixed sample states to show each pill, the call-to-action card and both warning layouts.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Image
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Drawables
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState.Pill
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState.StepsResult
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCLevelProgressBar
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCLevelsSection
import uk.co.alviro.creditcard.credit_coach.ui.composables.StepCard
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

@Composable
fun AlveRioStepsScreen(
    state: AlveRioScreenState,
    actionOnFindOutMore: () -> Unit,
    onACSMainScreenView: () -> Unit,
    onACSErrorScreenView: () -> Unit,
    onWelcomeStateChange: (Boolean) -> Unit,
    onOtherLevelSelected: () -> Unit
) {
    // The outer column fills the screen in white and centres its children horizontally, which is
    // what centres the warning images and texts, since those composables emit straight into this
    // column.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Only StepsFailed and StepsNone report a view event; StepsPartial and StepsComplete
        // report nothing, and any other value draws nothing inside the white column.
        when (state.stepsResult) {
            is StepsResult.StepsFailed -> {
                StepsUnavailableWarning()
                // Reports the error screen view once when it is shown
                LaunchedEffect(Unit) {
                    // Keyed on Unit, so this runs again only if the branch leaves composition and
                    // returns, for example when stepsResult goes from StepsFailed to StepsPartial
                    // and back to StepsFailed.
                    onACSErrorScreenView()
                }
            }

            is StepsResult.StepsPartial -> {
                StepsGeneratingWarning()
            }

            is StepsResult.StepsComplete -> {
                // In this branch nothing else from the state is read, so the step card and levels
                // are not shown.
                FullScreenLoadingSpinner(0f)
            }

            is StepsResult.StepsNone -> {
                // The coloured top block and CCLevelsSection share one scroll container, so the
                // levels section scrolls together with the card rather than staying fixed.
                ScrollableContent {
                    Column(
                        modifier = Modifier
                            .background(colorResource(Colors.background))
                            .fillMaxWidth(),
                        verticalArrangement = Arrangement.Top,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // Expansion is taken from state, so the welcome panel starts open until
                        // hasUserVisitedCCSteps is true; toggles go out through onWelcomeStateChange.
                        ExpandableCollapsibleView(
                            title = stringResource(AlveRioStringIds.welcomeTitle),
                            subTitle = stringResource(AlveRioStringIds.welcomeSubtitle),
                            body = stringResource(AlveRioStringIds.welcomeDescription),
                            shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                            isCardExpanded = !state.hasUserVisitedCCSteps,
                            onCardStateChange = onWelcomeStateChange
                        )

                        // The same userCurrentLevel feeds both the progress bar and
                        // CCLevelsSection, so the two always show the same level.
                        CCLevelProgressBar(state.userCurrentLevel)

                        // Arguments are positional, so their order must match StepCard's
                        // parameters; title and subtitle are both strings, so swapping them would
                        // still compile but show the wrong text.
                        StepCard(
                            state.stepCardTitle,
                            state.pill,
                            state.stepCardSubTitle,
                            state.isStepCardCtaNeeded,
                            actionOnFindOutMore
                        )
                    }

                    // Level taps are passed on as onOtherLevelSelected without the tapped level,
                    // so the caller cannot tell which level was chosen from this callback.
                    CCLevelsSection(
                        state.userCurrentLevel,
                        onOtherLevelSelected = onOtherLevelSelected
                    )
                }
                // Reports the main screen view once when it is shown
                LaunchedEffect(Unit) {
                    // Like the error effect, keyed on Unit, so it fires again whenever stepsResult
                    // leaves StepsNone and later returns to it.
                    onACSMainScreenView()
                }
            }

            else -> Unit
        }
    }
}

/**
 * The five empty lambdas fill, in order, actionOnFindOutMore, the two view callbacks,
 * onWelcomeStateChange and onOtherLevelSelected, so taps and toggles here change nothing and the
 * welcome panel stays as the state sets it.
 */
@Composable
fun StepsLandingDefault(
    state: AlveRioScreenState
) {
    ComposableTheme(theme = themeFor()) {
        AlveRioStepsScreen(
            state = state,
            {},
            {},
            {},
            {},
            {}
        )
    }
}

@Composable
fun StepsNoPill() {
    // Fields not named here keep their AlveRioScreenState constructor defaults; the two subtitle
    // literals are joined with "+" into one string.
    StepsLandingDefault(
        state = AlveRioScreenState(
            pill = Pill.NoPill,
            userCurrentLevel = 1,
            stepCardTitle = "Your next step is coming soon",
            stepsResult = StepsResult.StepsNone,
            stepCardSubTitle = "Meanwhile, keep moving forward with the help of our credit-building tools." +
                    " Find them in the ‘credit score’ tab."
        )
    )
}

@Composable
fun StepsPositivePill() {
    // Uses the same title and subtitle as StepsNegativePill, so the only difference between the
    // two is the pill variant and its text.
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsNone,
            pill = Pill.PositivePill("New step"),
            userCurrentLevel = 1,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023"
        )
    )
}


@Composable
fun StepsNegativePill() {
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsNone,
            pill = Pill.NegativePill(text = "4 days left"),
            userCurrentLevel = 1,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023"
        )
    )
}

@Composable
fun AlveRioStepsLevel1() {
    // Same level and texts as the pill samples but with no pill and isStepCardCtaNeeded set to
    // true, so StepCard is asked to show its call to action.
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsNone,
            pill = Pill.NoPill,
            userCurrentLevel = 1,
            isStepCardCtaNeeded = true,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023"
        )
    )
}

/**
 * Same as AlveRioStepsLevel1 except isStepCardCtaNeeded is left at its default.
 */
@Composable
fun StepsCTA() {
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsNone,
            pill = Pill.NoPill,
            userCurrentLevel = 1,
            stepCardTitle = "Check your credit report isn't holding you back",
            stepCardSubTitle = "Take this step by 22 June 2023"
        )
    )
}

@Composable
fun AlveRioStepsGenerating() {
    // Only stepsResult is set, because the StepsPartial branch reads nothing else from the state.
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsPartial
        )
    )
}

@Composable
fun StepsGeneratingWarning() {
    // Padding is applied before size, so the padding lies outside the 248dp box: the image takes
    // 248 + 16 + 16 = 280dp of width and 40 + 248 + 24 = 312dp of height.
    Image(
        painter = painterResource(Drawables.generatingWarning),
        contentDescription = stringResource(AlveRioStringIds.generatingWarningImageDescription),
        modifier = Modifier
            .padding(top = 40.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp)
            .size(248.dp)
    )
    // The bottom and horizontal paddings stack, giving 16dp under the title and 16dp on each side;
    // the body text below uses the same spacing.
    Text(
        text = stringResource(AlveRioStringIds.generatingWarningTitle),
        style = MaterialTheme.typography.h6.copy(textAlign = TextAlign.Center),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
    )
    Text(
        text = stringResource(AlveRioStringIds.generatingWarningBody),
        style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
    )
}

@Composable
fun AlveRioStepsUnavailable() {
    // As with the generating sample, only stepsResult matters, since the StepsFailed branch reads
    // nothing else from the state.
    StepsLandingDefault(
        state = AlveRioScreenState(
            stepsResult = StepsResult.StepsFailed
        )
    )
}

@Composable
fun StepsUnavailableWarning() {
    // With no size modifier the image takes the painter's own size, and the 200dp top padding
    // pushes the whole warning well down the screen.
    Image(
        painter = painterResource(Drawables.unavailable),
        contentDescription = stringResource(AlveRioStringIds.unavailableWarningImageDescription),
        modifier = Modifier
            .padding(top = 200.dp, bottom = 24.dp)
            .padding(horizontal = 16.dp)
    )
    Text(
        text = stringResource(AlveRioStringIds.unavailableWarningTitle),
        style = MaterialTheme.typography.h6.copy(textAlign = TextAlign.Center),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
    )
    Text(
        text = stringResource(AlveRioStringIds.unavailableWarningBody),
        style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center),
        modifier = Modifier
            .padding(bottom = 16.dp)
            .padding(horizontal = 16.dp)
    )
}
