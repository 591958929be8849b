/*
 * Builds a credit score level screen from an AlveRioScreenState and a back callback. It shows a
 * toolbar, the user's score summary, a swipeable pager of score reason banners with a dot
 * indicator, and five expandable score level sections. The composable keeps no screen data of its
 * own. It remembers only the pager position and a coroutine scope, which it uses to animate page
 * changes when a dot is tapped. The reasons come from alveRioCreditSummary.scoreReasonCodes, and
 * creditScoreLevel picks which level section opens first. Two previews render the screen with
 * sample scores.
 */
package uk.co.alviro.creditcard.credit_coach.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.unit.dp
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import kotlinx.coroutines.launch
import ui.theme.primary.ThemeColors.color05
import ui.theme.primary.ThemeColors.color13
import typography.TextStyles.labelSmallStyle
import uk.co.alviro.creditcard.credit_coach.R
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.ui.composables.CCUserScoreInfo
import uk.co.alviro.library_compose_widgets.composables.banner.Banner
import uk.co.alviro.library_compose_widgets.composables.expandable.ExpandableCollapsibleView
import uk.co.alviro.library_compose_widgets.composables.other.Divider
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.composables.text.display.StyleableText
import uk.co.alviro.library_compose_widgets.theme.labelTextColor

/**
 * Stateless screen entry point. The caller owns the state and the navigation, and onBackAction is
 * handed straight to the toolbar.
 */
@Composable
fun AlveRioCreditScoreLevelScreen(
    state: AlveRioScreenState,
    onBackAction: () -> Unit
) {
    // Dot taps arrive in a plain callback, not a suspend context, so this scope, tied to the
    // composition, is needed to launch the scroll animation. Its coroutines are cancelled when the
    // screen leaves composition.
    val coroutineScope = rememberCoroutineScope()
    // pageCount is a lambda, so the pager reads the count again when it needs it. A null summary
    // or a null list gives zero pages. Three reason codes give pages 0, 1 and 2.
    val pagerState = rememberPagerState(initialPage = 0, pageCount = { state.alveRioCreditSummary?.scoreReasonCodes?.size ?: 0 })
    // Page count and page content both come from this same property, so every pager index stays
    // inside the list's bounds.
    val scoreReasonCodes = state.alveRioCreditSummary?.scoreReasonCodes

    // Toolbar, divider and score info sit outside ScrollableContent, so they stay fixed while the
    // reasons and levels scroll beneath them.
    Column(
        modifier = Modifier
            .background(color05)
            .fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Toolbar(
            title = stringResource(R.string.credit_coach_score_level_title),
            action = onBackAction
        )
        Divider(
        )
        // The three score fields pass through unchanged. The second preview, for example, shows
        // 560 with 35 points and an increase.
        CCUserScoreInfo(
            currentCreditScore = state.currentCreditScore,
            ptsScore = state.ptsScore,
            hasScoreIncreased = state.hasScoreIncreased
        )
        // Only this inner column scrolls. Its 40dp bottom padding leaves space after the last
        // level card.
        ScrollableContent {
            Column(
                modifier = Modifier.padding(bottom = 40.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start
            ) {
                StyleableText(
                    modifier = Modifier
                        .testTag("CC_Credit_Score_Reasons_Title_Tag")
                        .padding(start = 16.dp, top = 16.dp, bottom = 8.dp),
                    text = stringResource(R.string.credit_coach_score_level_reasons_header),
                    textStyle = labelSmallStyle.copy(color = labelTextColor)
                )
                // If the list is null, neither the pager nor the dots are drawn, but both headers
                // still appear. An empty list draws a pager with no pages and no dots.
                scoreReasonCodes?.let { reasonCodes ->
                    val itemCount = reasonCodes.size
                    // Each page shows one reason. The positive flag chooses between the positive
                    // and negative icon, and the index is appended to the test tag so each banner
                    // can be found separately.
                    HorizontalPager(
                        state = pagerState,
                        contentPadding = PaddingValues(16.dp),
                        pageSpacing = 8.dp,
                        modifier = Modifier.testTag("HorizontalPagerTag")
                    ) { index ->
                        Banner(
                            title = reasonCodes[index].message,
                            iconId = if (reasonCodes[index].positive) R.drawable.credit_coach_ic_positive else R.drawable.credit_coach_ic_negative,
                            testTag = "CC_Credit_Score_Levels_Banner_$index",
                            modifier = Modifier.wrapContentHeight()
                        )
                    }
                    // Dots appear only for two or more reasons. A single reason shows its banner
                    // alone, with nothing to switch between.
                    if (reasonCodes.size > 1) {
                        // selectedIndex reads currentPage, so the highlighted dot follows the
                        // user's swipes. A tapped dot reports its own index back through
                        // onClickAction.
                        DotsIndicator(
                            totalDots = reasonCodes.size,
                            selectedIndex = pagerState.currentPage,
                            selectedColor = colorResource(id = R.color.credit_coach_dot_selected),
                            unSelectedColor = color13,
                            onClickAction = { banner ->
                                coroutineScope.launch {
                                    // Tapping the third dot passes 2 and animates the pager to its
                                    // last page when there are three reasons.
                                    pagerState.animateScrollToPage(banner)
                                }
                            },
                            modifier = Modifier
                                .padding(vertical = 16.dp)
                                .testTag("DotsIndicatorTag")
                                .align(Alignment.CenterHorizontally)
                        )
                    }
                }
                // The levels header sits between the reasons block and the cards, whether or not
                // any reasons were shown.
                StyleableText(
                    modifier = Modifier
                        .testTag("CC_Credit_Score_Levels_Title_Tag")
                        .padding(start = 16.dp, top = 8.dp, bottom = 16.dp),
                    text = stringResource(R.string.credit_coach_score_levels_header),
                    textStyle = labelSmallStyle.copy(color = labelTextColor)
                )
                // The section matching the user's current score level starts expanded
                ExpandableCollapsibleView(
                    modifier = Modifier.padding(
                        horizontal = 16.dp
                    ),
                    title = stringResource(R.string.credit_coach_score_level_five_title),
                    subTitle = stringResource(R.string.credit_coach_score_level_five_summary),
                    body = stringResource(R.string.credit_coach_score_level_five_description),
                    isCardExpanded = state.creditScoreLevel == "5"
                )
                // Cards run from level five down to level one, each spaced 8dp below the one
                // above. Each card compares creditScoreLevel with its own string literal, so any
                // value other than "1" to "5" leaves every card collapsed.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    title = stringResource(R.string.credit_coach_score_level_four_title),
                    subTitle = stringResource(R.string.credit_coach_score_level_four_summary),
                    body = stringResource(R.string.credit_coach_score_level_four_description),
                    isCardExpanded = state.creditScoreLevel == "4"
                )
                // Level three uses the same layout. Only the string resources and the compared
                // literal differ.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    title = stringResource(R.string.credit_coach_score_level_three_title),
                    subTitle = stringResource(R.string.credit_coach_score_level_three_summary),
                    body = stringResource(R.string.credit_coach_score_level_three_description),
                    isCardExpanded = state.creditScoreLevel == "3"
                )
                // Level two is the card the positive preview opens.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    title = stringResource(R.string.credit_coach_score_level_two_title),
                    subTitle = stringResource(R.string.credit_coach_score_level_two_summary),
                    body = stringResource(R.string.credit_coach_score_level_two_description),
                    isCardExpanded = state.creditScoreLevel == "2"
                )
                // Level one is the last card and the one the negative preview opens.
                ExpandableCollapsibleView(
                    modifier = Modifier
                        .padding(horizontal = 16.dp)
                        .padding(top = 8.dp),
                    title = stringResource(R.string.credit_coach_score_level_one_title),
                    subTitle = stringResource(R.string.credit_coach_score_level_one_summary),
                    body = stringResource(R.string.credit_coach_score_level_one_description),
                    isCardExpanded = state.creditScoreLevel == "1"
                )
            }
        }
    }
}

/**
 * Preview of a falling score: 130 with -4 points and hasScoreIncreased false, with level one
 * expanded.
 */
@Preview
@Composable
fun CreditScoreLevelScreenNegativePreview() {
    AlveRioCreditScoreLevelScreen(
        state = AlveRioScreenState(
            currentCreditScore = 130,
            ptsScore = -4,
            hasScoreIncreased = false,
            creditScoreLevel = "1"
        ),
        onBackAction = { }
    )
}

/**
 * Preview of a rising score: 560 with 35 points and hasScoreIncreased true, with level two
 * expanded.
 */
@Preview
@Composable
fun CreditScoreLevelScreenPreview() {
    AlveRioCreditScoreLevelScreen(
        state = AlveRioScreenState(
            currentCreditScore = 560,
            ptsScore = 35,
            hasScoreIncreased = true,
            creditScoreLevel = "2"
        ),
        onBackAction = { }
    )
}
