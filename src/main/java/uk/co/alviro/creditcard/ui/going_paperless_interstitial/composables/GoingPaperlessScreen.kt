/*
 * Shows a two-page swipeable going-paperless interstitial above a footer holding a dot indicator,
 * a primary button and a text link. The pager's current page drives both the highlighted dot and
 * the button's label and action, and the second page receives the email address to display. System
 * back, the button on the last page and the link all call the same dismissAction, so the caller
 * decides what dismissal does.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial.composables

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import com.newday.pulse.R
import kotlinx.coroutines.launch
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.BipColors

@Composable
fun GoingPaperlessScreen(
    emailAddress: String,
    dismissAction: () -> Unit
) {
    MaterialTheme {
        Scaffold(
            topBar = `ComposableSingletons$GoingPaperlessScreenKt`.`lambda-1`,
            content = { padding ->
                BackHandler(enabled = true) { dismissAction() }
                Column(modifier = Modifier.fillMaxWidth().padding(padding), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start) {

                    // The page count of 2 must stay in step with totalDots below and with the
                    // tabIndex == 1 checks that treat page 1 as the last page.
                    val pagerState = rememberPagerState(pageCount = { 2 })
                    // animateScrollToPage is a suspend function and click handlers are not, so
                    // scrolls are launched in this scope, which is cancelled when the screen
                    // leaves composition.
                    val coroutineScope = rememberCoroutineScope()

                    // weight(1f, true) gives the pager all height left over after the footer is
                    // measured, so the footer stays at the bottom.
                    Box(modifier = Modifier
                        .fillMaxWidth()
                        .background(Color.White)
                        .weight(1f, true), contentAlignment = Alignment.Center) {
                        HorizontalPager(state = pagerState, contentPadding = PaddingValues(horizontal = 16.dp, vertical = 0.dp)) { page ->
                            when (page) {
                                // Index 0 shows the first page, and any other index falls through
                                // to the second page.
                                0 -> FirstGoingPaperlessScreen()
                                else -> SecondGoingPaperlessScreen(emailAddress)
                            }
                        }
                    }

                    Column(modifier = Modifier
                        .padding(horizontal = 20.dp, vertical = 8.dp)
                        .background(Color.White), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {

                        // Reading currentPage during composition means a swipe recomposes the
                        // footer. For example, swiping to page 1 turns the button label into
                        // got_it.
                        val tabIndex = pagerState.currentPage

                        DotsIndicator(
                            totalDots = 2,
                            selectedIndex = tabIndex,
                            selectedColor = colorResource(id = R.color.colorPrimary),
                            unSelectedColor = BipColors.colorH,
                            onClickAction = { page ->
                                coroutineScope.launch {
                                    // A tap on a dot animates to that dot's index. The dot index
                                    // stays within 0..1 because totalDots is 2.
                                    pagerState.animateScrollToPage(page)
                                }
                            }
                        )

                        Spacer(modifier = Modifier.padding(horizontal = 0.dp, vertical = 8.dp))

                        PrimaryButton(
                            text = if (tabIndex == 1) stringResource(R.string.got_it) else stringResource(id = R.string.tell_me_more),
                            onClickAction = {
                                if (tabIndex == 1) {
                                    // On the last page the button closes the screen instead of
                                    // scrolling.
                                    dismissAction()
                                } else {
                                    coroutineScope.launch {
                                        // This branch only runs when tabIndex is not 1, so from
                                        // page 0 it scrolls to page 1 and never past the last
                                        // page.
                                        pagerState.animateScrollToPage(tabIndex + 1)
                                    }
                                }
                            })

                        // The link calls dismissAction directly, the same callback as back and the
                        // button, so nothing here records the "don't show again" choice.
                        HyperlinkButton(
                            modifier = Modifier
                                .align(Alignment.CenterHorizontally)
                                .padding(start = 8.dp, end = 8.dp, top = 8.dp, bottom = 28.dp),
                            text = stringResource(id = R.string.do_not_show_me_this_again),
                            onLinkClick = dismissAction)
                    }
                }
            }
        )
    }
}

@Preview
@Composable
fun GoingPaperlessScreenPreview() {
    // The preview passes a no-op dismissAction, so the button and link do nothing in the preview.
    GoingPaperlessScreen(emailAddress = "customer@mail.example", dismissAction = { })
}
