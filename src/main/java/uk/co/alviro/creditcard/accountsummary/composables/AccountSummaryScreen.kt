/*
 * Renders the credit card account summary as one pull-to-refresh screen. A scrolling list's first
 * item stacks the card art, balance details, a payment banner and a swipeable pager of
 * notification banners, and the recent transactions or an empty placeholder follow it. All data is
 * read from the AccountSummaryState passed in, and user actions are handed back through the
 * callback parameters, so the screen holds only remembered scroll, pager, refresh and coroutine
 * state. Private helpers pick the payment banner's title resource, build its subtitle and size the
 * pager pages. Preview functions feed fixed sample states through the same entry point.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import android.content.Context
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.launch
import app.model.ActionNotification
import app.transactions.TransactionItemInfo
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.accountsummary.ColorResIds
import uk.co.alviro.creditcard.accountsummary.StringResources
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.library_compose_widgets.composables.accountdetails.AccountDetails
import uk.co.alviro.library_compose_widgets.composables.banner.PaymentRequestedBanner
import uk.co.alviro.library_compose_widgets.composables.other.CreditCardImage
import uk.co.alviro.library_compose_widgets.composables.pagers.DotsIndicator
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.InactiveDotColor
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * Builds the whole screen from state: the payment banner title and subtitle are resolved first,
 * then a Box layers the refresh indicator over a LazyColumn. Every callback is only forwarded to a
 * child or wired to a gesture, never called directly, except scrollToBannerAction, which the pager
 * effect calls.
 */
@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
fun AccountSummaryScreen(
    state: AccountSummaryState,
    onDismissBannerNotification: (notificationId: String) -> Unit,
    scrollToBannerAction: (index: Int) -> Unit,
    onBannerClick: (identifier: String, actionNotification: ActionNotification?) -> Unit,
    onTransactionClick: (StatementTransaction) -> Unit,
    onCardArtClick: () -> Unit,
    onBalanceInfoClick: () -> Unit,
    onPayInfoClick: () -> Unit,
    onPayBannerButtonClick: () -> Unit,
    onShowMore: () -> Unit,
    onPullRefresh: () -> Unit,
    modifier: Modifier = Modifier
) {
    // The resource id comes from payBannerTitleRes, where the direct debit flag outranks
    // showMakePayment, so the title and subtitle can follow different cases.
    val bannerTitle = stringResource(
        id = payBannerTitleRes(
            isDirectDebitEnabled = state.isDirectDebitEnabled,
            showMakePayment = state.showMakePayment
        )
    )
    // payBannerText is a plain function that formats with Context.getString, so the context is
    // read here in composition and passed in.
    val context = LocalContext.current
    val bannerSubtitle = payBannerText(
        isDirectDebitEnabled = state.isDirectDebitEnabled,
        showMakePayment = state.showMakePayment,
        payBanner = state.payBanner,
        context = context
    )

    // The refresh state is driven by state.refreshing and shared by the pullRefresh modifier and
    // PullRefreshIndicator below, so both show the same progress.
    val pullRefreshState = rememberPullRefreshState(
        state.refreshing,
        onRefresh = onPullRefresh
    )
    // pullRefresh sits on the container so it receives the pull gestures from the nested list, and
    // the Box lets the indicator overlay the list.
    Box(
        modifier = modifier
            .pullRefresh(pullRefreshState)
            .fillMaxSize()
            .background(colorResource(id = ColorResIds.background))
    ) {
        val listState = rememberLazyListState()
        LazyColumn(
            Modifier.fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole header is a single lazy item, so it scrolls away with the list instead of
            // staying pinned.
            item {
                Column(
                    Modifier
                        .fillMaxWidth()
                        .background(Color.White),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // The test tag is the card image resource id as text, so UI tests can check
                    // which card art is shown. The image is clickable and reports taps through
                    // onCardArtClick.
                    CreditCardImage(
                        Modifier
                            .width(200.dp)
                            .height(126.dp)
                            .padding(top = 16.dp, bottom = 20.dp)
                            .testTag(state.cardArt.cardImage.toString())
                            .clickable(enabled = true, onClick = onCardArtClick),
                        state.cardArt.cardImage,
                        state.cardArt.cardTextColor,
                        "",
                        contentDescription = stringResource(id = StringResources.cardImageDescription)
                    )

                    // Arguments are positional, so onBalanceInfoClick must stay between
                    // currentBalance and availableToSpend to match AccountDetails' parameter
                    // order.
                    AccountDetails(
                        Modifier
                            .padding(bottom = 16.dp),
                        state.accountDetails.currentBalance,
                        onBalanceInfoClick,
                        state.accountDetails.availableToSpend,
                        state.accountDetails.balancePercentage,
                        state.accountDetails.creditLimit
                    )

                    Divider(
                        color = colorResource(id = ColorResIds.divider),
                        thickness = 1.dp
                    )

                    // showPayButton and isDirectDebitEnabled go straight through, so the subtitle
                    // can be empty while the button still shows.
                    PaymentRequestedBanner(
                        Modifier
                            .padding(16.dp),
                        bannerTitle,
                        bannerSubtitle,
                        state.payBanner.showPayButton,
                        state.isDirectDebitEnabled,
                        onPayBannerButtonClick,
                        onPayInfoClick
                    )

                    // fillParentMaxWidth comes from the lazy item scope and makes this strip span
                    // the list's full width on the background colour.
                    Column(
                        Modifier
                            .fillParentMaxWidth()
                            .background(colorResource(id = ColorResIds.background)),
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The page count is a lambda that reads bannerList.size, so the pager
                        // picks up a new count when the list changes.
                        val pagerState = rememberPagerState { state.bannerList.size }
                        // With several banners a page takes 90% of the space so the next banner
                        // peeks in. A single banner takes 98%. See fractionPageSize for the
                        // arithmetic.
                        val pageFraction = if (state.bannerList.size > 1) 0.9f else 0.98f
                        Spacer(Modifier.height(16.dp))
                        // Reports the current banner page whenever it changes
                        LaunchedEffect(pagerState) {
                            // snapshotFlow emits the first page on start and then each time the
                            // page changes, and each emission reports the page index. The effect
                            // is keyed on pagerState, so it restarts only if that state object is
                            // replaced.
                            snapshotFlow { pagerState.currentPage }.collect {
                                scrollToBannerAction(pagerState.currentPage)
                            }
                        }
                        // Each page reads bannerList by its page index. This relies on the page
                        // count matching the list size.
                        HorizontalPager(
                            state = pagerState,
                            contentPadding = PaddingValues(horizontal = 12.dp),
                            pageSize = fractionPageSize(pageFraction),
                            pageSpacing = 16.dp,
                            verticalAlignment = Alignment.Top
                        ) { page ->
                            val notification = state.bannerList[page]
                            // Null titles or contents become empty strings. The dismiss callback
                            // is passed only for dismissible banners and is null otherwise. The
                            // test tag includes the banner id so each page can be found by tests.
                            AccountSummaryBanner(
                                notification.title ?: "",
                                notification.content ?: "",
                                { onBannerClick(notification.bannerId, notification.actionLink) },
                                if (notification.isDismissible) {
                                    { onDismissBannerNotification(notification.bannerId) }
                                } else {
                                    null
                                },
                                "BannerNotificationTag ${notification.bannerId}"
                            )
                        }
                        // Dots are shown only when there is more than one banner. Tapping a dot
                        // starts an animated scroll in a remembered coroutine scope, and the pager
                        // then reports the new page through the effect above.
                        if (state.bannerList.size > 1) {
                            val coroutineScope = rememberCoroutineScope()
                            DotsIndicator(
                                state.bannerList.size,
                                pagerState.currentPage,
                                MaterialTheme.colors.secondary,
                                InactiveDotColor,
                                { index ->
                                    coroutineScope.launch { pagerState.animateScrollToPage(index) }
                                },
                                Modifier.padding(top = 12.dp)
                            )
                        }
                        Spacer(Modifier.height(12.dp))
                    }
                }
            }

            // A non-empty transactions map is expanded into list items by addRecentTransactions,
            // which also receives onShowMore and onTransactionClick. An empty map gives a single
            // placeholder item instead.
            if (state.transactions.isNotEmpty()) {
                addRecentTransactions(
                    state.transactions,
                    onShowMore,
                    onTransactionClick
                )
            } else {
                item {
                    NoTransactionItem()
                }
            }
        }

        // The indicator is declared after the list, so it draws on top of it, centred at the top
        // of the Box.
        PullRefreshIndicator(
            refreshing = state.refreshing,
            state = pullRefreshState,
            modifier = Modifier.align(Alignment.TopCenter)
        )
    }
}

/**
 * The when branches are checked in order. For example, isDirectDebitEnabled true with
 * showMakePayment true still gives the direct debit title, and both false give the requested
 * title.
 */
private fun payBannerTitleRes(isDirectDebitEnabled: Boolean, showMakePayment: Boolean): Int =
    when {
        isDirectDebitEnabled -> StringResources.payBannerDirectDebitTitle
        showMakePayment -> StringResources.payBannerMakePaymentTitle
        else -> StringResources.payBannerRequestedTitle
    }

/*
 * Combine the show make payment flag, and data to generate the payment banner text.
 */
private fun payBannerText(
    isDirectDebitEnabled: Boolean,
    showMakePayment: Boolean,
    payBanner: PayBannerData,
    context: Context
): String =
    when {
        // The direct debit text needs only a non-empty pay date. With payDate "21" it is formatted
        // with that date alone, whatever the amount.
        isDirectDebitEnabled && payBanner.payDate.isNotEmpty() -> {
            context.getString(StringResources.payBannerDirectDebitText, payBanner.payDate)
        }

        // The requested text is used only when showMakePayment is false and both amount and date
        // are non-empty. For example, the make-payment preview (showMakePayment true, direct debit
        // off) falls to the empty string.
        !showMakePayment && payBanner.payAmount.isNotEmpty() && payBanner.payDate.isNotEmpty() -> {
            context.getString(
                StringResources.payBannerRequestedText,
                payBanner.payAmount,
                payBanner.payDate
            )
        }

        else -> ""
    }

// Page size as a fraction of the space left after the spacing on both sides
@OptIn(ExperimentalFoundationApi::class)
private fun fractionPageSize(fraction: Float): PageSize =
    object : PageSize {
        // Spacing is subtracted twice before the fraction is applied, and toInt truncates the
        // result. For example, 1000 px available with 40 px spacing at fraction 0.9 gives (1000 -
        // 80) * 0.9 = 828 px.
        override fun Density.calculateMainAxisPageSize(
            availableSpace: Int,
            pageSpacing: Int
        ): Int = ((availableSpace - 2 * pageSpacing) * fraction).toInt()
    }

/**
 * Sample data for the previews: one day label mapped to a single coffee transaction. It is shared
 * by all four previews, so each one shows the transaction list rather than the placeholder.
 */
private val PreviewTransactions = mapOf(
    "Wed, 12 Jul" to listOf(
        TransactionItemInfo(
            StatementTransaction(
                Transaction(TransactionCategory.TRANSACTION, "Coffee purchase", 2.99, "2023-07-12", null, null, null, false, null, null)
            ),
            false
        )
    )
)

/**
 * Base preview with direct debit and make payment both off and an empty pay amount and date, so
 * the requested title shows with an empty subtitle.
 */
@Preview(showSystemUi = true)
@Composable
fun AccountSummaryScreenPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryScreen(
            state = AccountSummaryState(
                cardArt = CardArtData(cardImage = 0, cardTextColor = 0),
                accountDetails = AccountDetailsData2(
                    currentBalance = "£1,234.56",
                    balancePercentage = 0.25f,
                ),
                transactions = PreviewTransactions,
                payBanner = PayBannerData(showPayButton = false, payAmount = "", payDate = ""),
                showMakePayment = false,
                isDirectDebitEnabled = false
            ),
            onDismissBannerNotification = {},
            scrollToBannerAction = {},
            onBannerClick = { _, _ -> },
            onTransactionClick = {},
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

/**
 * Uses the same state as the base preview, listed under the Transactions group.
 */
@Preview(showSystemUi = true, group = "Transactions")
@Composable
fun AccountSummaryScreenTransactionsPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryScreen(
            state = AccountSummaryState(
                cardArt = CardArtData(cardImage = 0, cardTextColor = 0),
                accountDetails = AccountDetailsData2(
                    currentBalance = "£1,234.56",
                    balancePercentage = 0.25f,
                ),
                transactions = PreviewTransactions,
                payBanner = PayBannerData(showPayButton = false, payAmount = "", payDate = ""),
                showMakePayment = false,
                isDirectDebitEnabled = false
            ),
            onDismissBannerNotification = {},
            scrollToBannerAction = {},
            onBannerClick = { _, _ -> },
            onTransactionClick = {},
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

/**
 * Direct debit on with payDate "21", so both the title and the subtitle take the direct debit
 * strings, and no pay button is shown.
 */
@Preview(showSystemUi = true, group = "Direct Debit")
@Composable
fun AccountSummaryScreenDirectDebitPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryScreen(
            state = AccountSummaryState(
                cardArt = CardArtData(cardImage = 0, cardTextColor = 0),
                accountDetails = AccountDetailsData2(
                    currentBalance = "£1,234.56",
                    balancePercentage = 0.25f,
                ),
                transactions = PreviewTransactions,
                payBanner = PayBannerData(showPayButton = false, payAmount = "", payDate = "21"),
                showMakePayment = false,
                isDirectDebitEnabled = true,
            ),
            onDismissBannerNotification = {},
            scrollToBannerAction = {},
            onBannerClick = { _, _ -> },
            onTransactionClick = {},
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}

/**
 * showMakePayment true with direct debit off gives the make-payment title and an empty subtitle,
 * even though an amount and date are set. The pay button is shown.
 */
@Preview(showSystemUi = true, group = "Direct Debit")
@Composable
fun AccountSummaryScreenMakePaymentPreview() {
    ComposableTheme(themeFor()) {
        AccountSummaryScreen(
            state = AccountSummaryState(
                cardArt = CardArtData(cardImage = 0, cardTextColor = 0),
                accountDetails = AccountDetailsData2(
                    currentBalance = "£1,234.56",
                    balancePercentage = 0.25f,
                ),
                transactions = PreviewTransactions,
                payBanner = PayBannerData(showPayButton = true, payAmount = "£451.00", payDate = "21"),
                showMakePayment = true,
                isDirectDebitEnabled = false,
            ),
            onDismissBannerNotification = {},
            scrollToBannerAction = {},
            onBannerClick = { _, _ -> },
            onTransactionClick = {},
            onCardArtClick = {},
            onBalanceInfoClick = {},
            onPayInfoClick = {},
            onPayBannerButtonClick = {},
            onShowMore = {},
            onPullRefresh = {},
        )
    }
}
