/*
 * Draws a light grey levels panel with a title, then either one error card or a five-page
 * horizontal pager of level cards with a dot indicator below it. Levels count from 1 and pager
 * pages from 0, so the code keeps converting between them with page + 1 and currentLevel - 1. One
 * pager state is shared by three things: the pager, the dots that scroll it when clicked, and a
 * collector that reports moves away from the current level's page. Three previews show level 1,
 * level 2, and the error card at level 2.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.launch
import format.LevelResources
import uk.co.alviro.library_compose_widgets.theme.BipColors.colorT as VeryLightGrey
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator

/**
 * currentLevel counts from 1 and sets both the starting page and which card is active, so level 3
 * opens on page 2. onOtherLevelSelected runs each time the shown page becomes any page other than
 * that one.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun CCLevelsSection(
    currentLevel: Int,
    hasError: Boolean = false,
    onOtherLevelSelected: () -> Unit,
) {
    // Dot clicks start a suspending animated scroll, which needs a coroutine scope tied to this
    // composable's lifetime.
    val scope = rememberCoroutineScope()

    // The page count of 5 must stay in step with totalDots = 5 and with the page < 4 end-padding
    // test below.
    val pagerState = rememberPagerState(
        initialPage = currentLevel - 1,
        pageCount = { 5 }
    )

    // Notifies the caller whenever the pager moves away from the current level
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the starting page first and then each change of page. Because the
        // first value equals currentLevel - 1, nothing fires on open. Moving from page 1 to 2 to 3
        // fires twice, and returning to page 1 fires nothing.
        snapshotFlow { pagerState.currentPage }.collect { page ->
            if (page != currentLevel - 1) {
                onOtherLevelSelected.invoke()
            }
        }
    }

    Column(
        modifier = Modifier
            .background(VeryLightGrey)
            .fillMaxWidth()
    ) {
        Text(
            text = stringResource(id = AlveRioStringIds.levelsTitle),
            style = MaterialTheme.typography.caption.copy(
                fontSize = 24.sp,
                fontWeight = FontWeight.W700,
                lineHeight = 24.sp
            ),
            modifier = Modifier
                .padding(top = 16.dp)
                .padding(horizontal = 16.dp)
        )
        // In this branch neither the pager nor the dots are shown, so the page stays at
        // currentLevel - 1. With level 2 the page is 1, which makes isActive true and isLevelPast
        // true because 1 < 2.
        if (hasError) {
            Row(
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
                modifier = Modifier
                    .padding(horizontal = 24.dp, vertical = 16.dp)
                    .testTag("ErrorLevelCardTag")
            ) {
                CCLevelsCard(
                    isActive = pagerState.currentPage == currentLevel - 1,
                    level = 0,
                    description = stringResource(id = AlveRioStringIds.levelsErrorTitle),
                    isAvailable = false,
                    isLevelPast = pagerState.currentPage < currentLevel
                )
            }
        } else {
            // Each page is a fixed 294dp wide. Since pageSpacing is 0, the 24dp end padding on
            // pages 0 to 3 forms the gap between cards, and the last card gets none.
            HorizontalPager(
                modifier = Modifier.testTag("LevelsHorizontalPagerTag"),
                state = pagerState,
                contentPadding = PaddingValues(
                    horizontal = 24.dp,
                    vertical = 16.dp
                ),
                pageSize = PageSize.Fixed(294.dp),
                pageSpacing = 0.dp,
            ) { page ->
                CCLevelsCard(
                    modifier = Modifier
                        .padding(
                            bottom = 0.dp,
                            top = 0.dp,
                            start = 0.dp,
                            end = if (page < 4) 24.dp else 0.dp
                        ),
                    isActive = (page + 1) == currentLevel,
                    level = (page + 1),
                    imageRes = LevelResources.levelLabelResId(page + 1),
                    description = stringResource(id = LevelResources.levelTextResId(page + 1)),
                    isAvailable = !hasError,
                    isLevelPast = page < currentLevel
                )
            }
            // A dot click scrolls the shared pager state, so it also passes through the collector
            // above and can trigger onOtherLevelSelected.
            DotsIndicator(
                modifier = Modifier
                    .padding(bottom = 16.dp,)
                    .testTag("LevelDotsIndicatorTag")
                    .align(Alignment.CenterHorizontally),
                totalDots = 5,
                selectedIndex = pagerState.currentPage,
                selectedColor = colorResource(id = Colors.LogoColor),
                unSelectedColor = colorResource(id = Colors.LogoColor).copy(alpha = 0.2f),
                onClickAction = { selectedPage ->
                    scope.launch {
                        pagerState.animateScrollToPage(selectedPage)
                    }
                }
            )
        }
    }
}

/**
 * Level 1 opens on the first page, where the first card is active and only that card counts as
 * past.
 */
@Preview(showBackground = true)
@Composable
fun CCLevelsSectionActivePreview() {
    CCLevelsSection(currentLevel = 1, onOtherLevelSelected = { })
}

@Preview(showBackground = true)
@Composable
fun CCLevelsSectionInActivePreview() {
    CCLevelsSection(currentLevel = 2, onOtherLevelSelected = { })
}

@Preview(showBackground = true)
@Composable
fun CCLevelsSectionUnAvailablePreview() {
    // hasError swaps the pager and dots for the single level-0 error card.
    CCLevelsSection(currentLevel = 2, hasError = true, onOtherLevelSelected = { })
}
