package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.Composable
import app.model.BannerNotification

/**
 * Preview of the same screen with no transactions. groupedTransactions and showPayBanner are
 * omitted, so AccountSummaryState's own default values apply to both. The state is passed
 * positionally, so it must remain AccountSummaryScreen's first parameter. The third callback takes
 * two arguments, and all ten callbacks do nothing.
 */
val accountSummaryPreviewWithoutTransactions: @Composable () -> Unit =
    {
        AccountSummaryScreen(
            AccountSummaryState(
                accountDetails = AccountDetailsData(
                    spentThisMonth = "£200.00",
                    maxCreditLimit = "£200.00",
                    remainingCreditAmount = "£400.00",
                    progressPercentage = 0.5F,
                ),
                isLoading = false,
                isRefreshing = false,
                payBanner = PayBannerData(
                    minimumPayment = "£25.00",
                    paymentDate = "Tue, 23 May",
                    isVisible = true,
                ),
                headerBanners = listOf(
                    BannerNotification(
                        id = "123",
                        title = "Start building better credit",
                        description = "Banner content 1",
                        isInProgress = true,
                        1,
                        null,
                    ),
                    BannerNotification(
                        id = "234",
                        title = "Start building better credit",
                        description = "Banner content 2",
                        isInProgress = false,
                        2,
                        null,
                    ),
                    BannerNotification(
                        id = "234",
                        title = "Start building better credit",
                        description = null,
                        isInProgress = false,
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
