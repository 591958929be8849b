/*
 * Shows a three-page swipeable details screen whose pager, dot indicator and primary button all
 * read and drive one shared pager state. Swiping, tapping a dot or pressing the button changes the
 * current page. Each page change reports a screen name through logScreen. The toolbar action, the
 * system back press and the hyperlink all call skipAction. Only the button on the last page hands
 * control back to the caller through viewTCsAction.
 */
package uk.co.alviro.creditcard.syrebex.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import resources.ColorResources
import resources.StringResources
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * returnedFromTCs only picks the starting page, and logScreen receives one of three fixed names
 * for pages 0 to 2.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun DetailsScreen(
    viewTCsAction: () -> Unit,
    skipAction: () -> Unit,
    returnedFromTCs: Boolean,
    logScreen: (screen: String) -> Unit
    ) {
    MaterialTheme {
        Scaffold(topBar = {
            Toolbar(
                title = stringResource(StringResources.detailsToolbarTitle),
                action = skipAction
            )
        }) { padding ->

            BackHandler { skipAction() }

            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
            ) {
                // Returning from the T&Cs reopens on page 2, the page whose button led there. The
                // count of 3 must match the DotsIndicator count and the page numbers used below.
                val pagerState = rememberPagerState(initialPage = if (returnedFromTCs) 2 else 0, pageCount = { 3 })
                val scope = rememberCoroutineScope()

                // Keyed on pagerState, so one collector runs for the remembered state.
                // snapshotFlow emits the starting page first and then only changed values, so
                // entry logs once, e.g. "TorroTra_DetailsPage2" when returnedFromTCs is true.
                LaunchedEffect(
                    key1 = pagerState
                ) {
                    snapshotFlow { pagerState.currentPage }.collect {
                        when (it) {
                            0 -> logScreen("TorroTra_IntroPage")
                            1 -> logScreen("TorroTra_DetailsPage1")
                            2 -> logScreen("TorroTra_DetailsPage2")
                        }
                    }
                }

                // weight(1f) lets the pager take whatever height the bottom column leaves, so the
                // buttons stay visible.
                Box (
                    modifier = Modifier
                        .fillMaxSize()
                        .background(Color.White)
                        .weight(1f),
                ){
                    HorizontalPager(
                        state = pagerState,
                        contentPadding = PaddingValues(horizontal = 16.dp)
                    ) { page ->
                        DetailsPageContent(page)
                    }
                }
                Column(
                    modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally,
                ) {
                    // Reading currentPage here makes the indicator, button text and click action
                    // recompose together when the page settles.
                    val page = pagerState.currentPage
                    DotsIndicator (3, page, colorResource(
                        ColorResources.colorB
                    ),
                        BipColors.colorH,
                        { index ->
                            scope.launch {
                                // animateScrollToPage suspends, so it runs in the composition's
                                // scope rather than in the click callback itself.
                                pagerState.animateScrollToPage(index)
                            }
                        }
                        )
                    // The vertical padding puts 8dp above and below an empty spacer, giving a 16dp
                    // gap.
                    Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp))
                    PrimaryButton(
                        text = stringResource(when (page) {
                            0 -> StringResources.ib_skip_button_text
                            2 -> StringResources.ib_view_tcs_button_text
                            else -> StringResources.ib_next_button_text
                        }),
                        // The last page opens the T&Cs, the others move on to the next page
                        onClickAction = {
                            if (page == 2) viewTCsAction() else scope.launch {
                                // Only pages 0 and 1 reach here, so page + 1 stays within the
                                // three pages.
                                pagerState.animateScrollToPage(page + 1)
                            }
                        },

                        )
                    // Calls skipAction, so this link leaves the screen like the toolbar action and
                    // back press.
                    HyperlinkButton(
                        text = stringResource(StringResources.ib_details_percent_hyperlink),
                        onLinkClick = skipAction,
                        modifier = Modifier
                            .align(Alignment.CenterHorizontally)
                            .padding(start = 8.dp, top = 8.dp, end = 8.dp, bottom = 28.dp),
                    )
                }
            }
        }
    }
}
/**
 * Previews page 0 with no-op callbacks, so no navigation or logging takes place.
 */
@Preview
@Composable
fun PageOnePreview() {
    DetailsScreen(
        viewTCsAction = {},
        skipAction = {},
        returnedFromTCs = false,
        logScreen = {_->}
    )
}
