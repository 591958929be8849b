/*
 * Shows a horizontally swiping row of cards in which the page nearest the centre is drawn full
 * size and opaque while its neighbours shrink and fade, and passes the pager's current page index
 * to a caller callback whenever it changes. With more than one item, a dots indicator below the
 * pager highlights the current page and animates the pager to any dot that is clicked. One
 * PagerState drives all three: the per-page graphics transform, the page-change effect and the
 * dots. Two preview composables build one-card and two-card lists of credit card images to feed
 * it.
 */
package uk.co.alviro.library_compose_widgets.composables.pagers

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.util.lerp
import kotlin.math.absoluteValue
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import res.R
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.theme.BipColors

/**
 * ViewPager is a custom composable function that represents a pager view for displaying a list of pager items.
 *
 * @param pagerItemList The list of pager items to be displayed. Default is an empty list.
 * @param selectCardAction The action to be called when a credit card is selected.
 */
@OptIn(
    ExperimentalFoundationApi::class,
    ExperimentalFoundationApi::class
)

@Composable
fun ViewPager(
    pagerItemList: List<PagerItem> = emptyList(),
    selectCardAction: (Int) -> Unit
) {
    // An empty list renders nothing at all, not even the spacers, so the callback is never
    // invoked.
    if (pagerItemList.isNotEmpty()) {
        // The page count is read through a lambda from the current list, and a newly remembered
        // state starts on page 0.
        val pagerState: PagerState = rememberPagerState { pagerItemList.size }
        Column(
            Modifier
                .fillMaxWidth(),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Wrapping the callback lets the long-running effect below call the newest lambda the
            // caller passed without restarting the collection.
            val currentSelectCardAction = rememberUpdatedState(selectCardAction)
            // Report the current page whenever it changes
            LaunchedEffect(key1 = pagerState) {
                // The snapshot flow emits the page once when it starts and again each time the
                // value changes, so the callback also fires with 0 on first composition. The value
                // is mapped to Unit and emit rereads currentPage.
                snapshotFlow { pagerState.currentPage }
                    .map { }.collect(
                        object : kotlinx.coroutines.flow.FlowCollector<Unit> {
                            override suspend fun emit(value: Unit) {
                                currentSelectCardAction.value(pagerState.currentPage)
                            }
                        }
                    )
            }
            // Horizontal content padding of 80dp narrows each page so that the neighbouring pages
            // show at both edges.
            HorizontalPager(
                state = pagerState,
                contentPadding = PaddingValues(horizontal = 80.dp),
            ) { page ->
                val pagerItem = pagerItemList[page]
                Card(
                    modifier = Modifier
                        .graphicsLayer {
                            // Shrink and fade pages as they move away from the current one
                            val pageOffset =
                                ((pagerState.currentPage - page) + pagerState
                                    .currentPageOffsetFraction).absoluteValue

                            // Once the offset is clamped to 0..1, a page one or more pages away
                            // stays at 0.7 scale. Example: currentPage 1, page 2, fraction 0.25
                            // gives offset |(1-2)+0.25| = 0.75, so the fraction is 0.25 and the
                            // scale is 0.7+0.3*0.25 = 0.775.
                            lerp(
                                start = 0.7f,
                                stop = 1f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            ).also { scale ->
                                scaleX = scale
                                scaleY = scale
                            }

                            // Alpha uses the same fraction over 0.5..1, so the same example gives
                            // 0.5+0.5*0.25 = 0.625.
                            alpha = lerp(
                                start = 0.5f,
                                stop = 1f,
                                fraction = 1f - pageOffset.coerceIn(0f, 1f)
                            )
                        },
                    shape = RoundedCornerShape(size = 8.dp),
                    content = { pagerItem.content() }
                )

            }

            // A single page gets no dots indicator and only the trailing spacer.
            if (pagerItemList.size > 1) {

                Spacer(Modifier.padding(horizontal = 0.dp, vertical = 8.dp))

                val scope = rememberCoroutineScope()

                // Reading currentPage during composition recomposes this block as the page
                // changes, so the highlighted dot follows swipes.
                val selectedItem = pagerState.currentPage

                DotsIndicator(
                    totalDots = pagerItemList.size,
                    unSelectedColor = colorResource(R.color.dots_indicator_default),
                    selectedIndex = selectedItem,
                    selectedColor = BipColors.colorH,
                    onClickAction = {
                        scope.launch {
                            // The clicked dot's index is the target page. The coroutine scope is
                            // tied to this composition, so the animation is cancelled if the pager
                            // leaves it.
                            pagerState.animateScrollToPage(it)
                        }
                    }
                )
            }

            Spacer(Modifier.padding(horizontal = 0.dp, vertical = 8.dp))
        }
    }
}

/**
 * Preview with a single card, which exercises the path where no dots indicator is drawn.
 */
@Composable
fun CreditCardPagerOneCardPreview() {
    val firstCard = object {
        val cardNumber = "1234"
        private val isActive = true
        private val isVisible = true
        var isDisabled = false
        val cardImage = R.drawable.credit_card
        val textColor = -16777216
    }
    // The label is four bullet characters followed by the last four characters of the card number,
    // here "1234".
    val text = "\u2022\u2022\u2022\u2022 " + (firstCard.cardNumber.takeLast(4) ?: "")
    val pagerItem = PagerItem {
        CreditCardImage(
            imageId = firstCard.cardImage,
            textColor = firstCard.textColor,
            text = text,
            isFrozen = firstCard.isDisabled
        )
    }
    // The selection callback is a no-op, so page changes have no effect in the preview.
    ViewPager(listOf(pagerItem)) {}
}

/**
 * Preview with two cards, which exercises the dots indicator and the shrink and fade of the
 * neighbouring page.
 */
@Composable
fun CreditCardPagerTwoCardsPreview() {
    val firstCard = object {
        val cardNumber = "1234"
        private val isActive = true
        private val isVisible = true
        var isDisabled = false
        val cardImage = R.drawable.credit_card
        val textColor = -16777216
    }
    val secondCard = object {
        val cardNumber = "5789"
        private val isActive = true
        private val isVisible = true
        var isDisabled = false
        val cardImage = R.drawable.credit_card
        val textColor = -1
    }
    var text = "\u2022\u2022\u2022\u2022 " + (firstCard.cardNumber.takeLast(4) ?: "")
    val pagerItem1 = PagerItem {
        CreditCardImage(
            imageId = firstCard.cardImage,
            textColor = firstCard.textColor,
            text = text,
            isFrozen = firstCard.isDisabled
        )
    }
    // The second card's label follows the same pattern, giving four bullets followed by "5789".
    val text2 = "\u2022\u2022\u2022\u2022 " + (secondCard.cardNumber.takeLast(4) ?: "")
    val pagerItem2 = PagerItem {
        CreditCardImage(
            imageId = secondCard.cardImage,
            textColor = secondCard.textColor,
            text = text2,
            isFrozen = secondCard.isDisabled
        )
    }
    ViewPager(listOf(pagerItem1, pagerItem2)) {}
}
