package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.Composable
import app.model.BannerNotification

/**
 * Preview of the same screen with no transactions. transactions is omitted, so
 * AccountSummaryState's own default value applies. The state is passed
 * positionally, so it must remain AccountSummaryScreen's first parameter. The third callback takes
 * two arguments, and all ten callbacks do nothing.
 */
val accountSummaryPreviewWithoutTransactions: @Composable () -> Unit =
    {
        AccountSummaryScreen(
            AccountSummaryState(
                accountDetails = AccountDetailsData2(
                    currentBalance = "£200.00",
                    creditLimit = "£200.00",
                    availableToSpend = "£400.00",
                    balancePercentage = 0.5F,
                ),
                refreshing = false,
                payBanner = PayBannerData(
                    payAmount = "£25.00",
                    payDate = "Tue, 23 May",
                    showPayButton = true,
                ),
                bannerList = listOf(
                    BannerNotification(
                        bannerId = "123",
                        title = "Start building better credit",
                        content = "Banner content 1",
                        isDismissible = true,
                        1,
                        null,
                    ),
                    BannerNotification(
                        bannerId = "234",
                        title = "Start building better credit",
                        content = "Banner content 2",
                        isDismissible = false,
                        2,
                        null,
                    ),
                    BannerNotification(
                        bannerId = "234",
                        title = "Start building better credit",
                        content = null,
                        isDismissible = false,
                        2,
                        null,
                    ),
                ),
            ),
            { },
            { },
            { _, _ -> },
            { },
            { },
            { },
            { },
            { },
            { },
            { },
        )
    }
