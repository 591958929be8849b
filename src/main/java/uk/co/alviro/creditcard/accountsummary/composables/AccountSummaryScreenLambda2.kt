package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.Composable
import app.model.BannerNotification
import app.transactions.TransactionItemInfo
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

val accountSummaryPreviewWithTransactions: @Composable () -> Unit =
    {
        AccountSummaryScreen(
            state =
                AccountSummaryState(
                    accountDetails =
                        AccountDetailsData(
                            spentThisMonth = "£200.00",
                            maxCreditLimit = "£200.00",
                            remainingCreditAmount = "£400.00",
                            progressPercentage = 0.5F,
                        ),
                    showPayBanner = true,
                    isLoading = false,
                    isRefreshing = false,
                    payBanner =
                        PayBannerData(
                            minimumPayment = "£25.00",
                            paymentDate = "Tue, 23 May",
                            isVisible = true,
                        ),
                    headerBanners =
                        listOf(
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
                    groupedTransactions =
                        mapOf(
                            "Pending" to
                                listOf(
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.PENDING,
                                                        title = "Coffee purchase",
                                                        amount = 2.99,
                                                        date = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
                                ),
                            "Wed, 12 Jul" to
                                listOf(
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.CREDIT,
                                                        title = "Credit",
                                                        amount = 100.0,
                                                        date = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        title = "Coffee purchase",
                                                        amount = 2.99,
                                                        date = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        title = "Food purchase",
                                                        amount = 6.99,
                                                        date = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
                                ),
                            "Tue, 11 Jul" to
                                listOf(
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        title = "Book purchase",
                                                        amount = 10.99,
                                                        date = "2023-07-11",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
                                    TransactionItemInfo(
                                        transaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.FEE,
                                                        title = "Fee",
                                                        amount = 12.00,
                                                        date = "2023-07-11",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                    ),
                                            ),
                                        isLoading = true,
                                    ),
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
