/*
 * Draws a 48 dp high row of text tabs, one per string resource id in tabsList, marking the tab at
 * selectedIndex with an indicator bar and a highlight colour. A pager state, starting at
 * selectedIndex with tabsList.size pages, supplies the row's selected index. Tapping a tab
 * launches a coroutine that calls onTabChange only when the tapped index differs from
 * selectedIndex, then animates the pager state to that page. Three previews show the same two tabs
 * with default, first and second selection.
 */
package uk.co.alviro.creditcard.credit_coach.ui.composables

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.TabRowDefaults
import androidx.compose.material.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.credit_coach.Colors
import uk.co.alviro.creditcard.credit_coach.AlveRioStringIds
import ui.theme.primary.ThemeColors
import typography.TextStyles

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun CCTabsComponent(
    selectedIndex: Int = 0,
    onTabChange: () -> Unit,
    tabsList: List<Int>,
) {
    // The page count is read through a lambda from tabsList.size, and the start page is
    // selectedIndex, so selectedIndex 1 with two tabs starts on page 1.
    val state = rememberPagerState(initialPage = selectedIndex, pageCount = { tabsList.size })
    // The scope lives as long as this composition and lets the click handler run
    // animateScrollToPage, which is a suspend call.
    val scope = rememberCoroutineScope()

    // The indicator indexes tabPositions with selectedIndex, so selectedIndex must lie in 0 until
    // tabsList.size.
    TabRow(
        selectedTabIndex = state.currentPage,
        modifier = Modifier
            .fillMaxWidth()
            .height(48.dp),
        backgroundColor = Color.Transparent,
        indicator = { tabPositions ->
            TabRowDefaults.Indicator(
                modifier = Modifier.tabIndicatorOffset(tabPositions[selectedIndex]),
                color = colorResource(id = Colors.tabHighlight),
            )
        },
    ) {
        tabsList.forEachIndexed { index, tabTitleRes ->
            Tab(
                selected = (selectedIndex == index),
                onClick = {
                    scope.launch {
                        // Tapping the tab already at selectedIndex skips the callback, but the
                        // scroll below still runs.
                        if (index != selectedIndex) {
                            onTabChange.invoke()
                        }
                        state.animateScrollToPage(page = index)
                    }
                },
                modifier = Modifier.testTag(tag = stringResource(tabTitleRes)),
                text = {
                    Text(
                        text = stringResource(id = tabTitleRes),
                        style = TextStyles.titleLargeStyle.copy(
                            color = if (selectedIndex == index) {
                                // The selected tab's text uses the indicator's colour; every other
                                // tab uses ThemeColors.color20.
                                colorResource(id = Colors.tabHighlight)
                            } else ThemeColors.color20,
                            letterSpacing = 0.02.em,
                        ),
                    )
                },
            )
        }
    }
}

/**
 * Leaves selectedIndex at its default of 0.
 */
@Composable
internal fun CCTabsDefaultPreview() {
    CCTabsComponent(
        tabsList = listOf(AlveRioStringIds.tabTitleFirst, AlveRioStringIds.tabTitleSecond),
        onTabChange = {},
    )
}

@Composable
internal fun CCTabsFirstPreview() {
    CCTabsComponent(
        selectedIndex = 0,
        tabsList = listOf(AlveRioStringIds.tabTitleFirst, AlveRioStringIds.tabTitleSecond),
        onTabChange = {},
    )
}

/**
 * Index 1 is the last valid index for this two-item list.
 */
@Composable
internal fun CCTabsSecondPreview() {
    CCTabsComponent(
        selectedIndex = 1,
        tabsList = listOf(AlveRioStringIds.tabTitleFirst, AlveRioStringIds.tabTitleSecond),
        onTabChange = {},
    )
}
