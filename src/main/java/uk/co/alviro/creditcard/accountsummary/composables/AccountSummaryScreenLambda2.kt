/*
 * Builds a fixed sample AccountSummaryState and renders AccountSummaryScreen with it, so the
 * screen can be shown with account details, a pay banner, three banners and grouped transactions
 * without live data. The state is built inside the lambda body, so each call creates new objects
 * rather than reusing one instance. All ten callbacks passed after the state have empty bodies,
 * and the third takes two ignored parameters. The state is named but is followed by positional
 * arguments. Kotlin accepts this only while state remains AccountSummaryScreen's first declared
 * parameter and the callbacks match the declared order.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.runtime.Composable
import app.model.BannerNotification
import app.transactions.TransactionItemInfo
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.core.model.data.StatementTransaction

/**
 * Because mapOf keeps insertion order, the groups come out as Pending first and then the two dated
 * headings, in the order written. The heading keys are literal strings and are not derived from
 * each effectiveDate. The three groups hold one, three and two items, six in total. The categories
 * PENDING, CREDIT, TRANSACTION and FEE each appear at least once. Every amount is a positive
 * Double, whatever its category, and every item sets isEnriched to true. In Transaction and
 * BannerNotification, the named arguments must remain the first four declared parameters for the
 * positional ones after them to compile. The third banner has null content.
 */
val accountSummaryPreviewWithTransactions: @Composable () -> Unit =
    {
        AccountSummaryScreen(
            state =
                AccountSummaryState(
                    accountDetails =
                        AccountDetailsData2(
                            currentBalance = "£200.00",
                            creditLimit = "£200.00",
                            availableToSpend = "£400.00",
                            balancePercentage = 0.5F,
                        ),
                    refreshing = false,
                    payBanner =
                        PayBannerData(
                            payAmount = "£25.00",
                            payDate = "Tue, 23 May",
                            showPayButton = true,
                        ),
                    bannerList =
                        listOf(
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
                    transactions =
                        mapOf(
                            "Pending" to
                                listOf(
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.PENDING,
                                                        description = "Coffee purchase",
                                                        amount = 2.99,
                                                        effectiveDate = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
                                    ),
                                ),
                            "Wed, 12 Jul" to
                                listOf(
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.CREDIT,
                                                        description = "Credit",
                                                        amount = 100.0,
                                                        effectiveDate = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
                                    ),
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        description = "Coffee purchase",
                                                        amount = 2.99,
                                                        effectiveDate = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
                                    ),
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        description = "Food purchase",
                                                        amount = 6.99,
                                                        effectiveDate = "2023-07-12",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
                                    ),
                                ),
                            "Tue, 11 Jul" to
                                listOf(
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.TRANSACTION,
                                                        description = "Book purchase",
                                                        amount = 10.99,
                                                        effectiveDate = "2023-07-11",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
                                    ),
                                    TransactionItemInfo(
                                        statementTransaction =
                                            StatementTransaction(
                                                transaction =
                                                    Transaction(
                                                        category = TransactionCategory.FEE,
                                                        description = "Fee",
                                                        amount = 12.00,
                                                        effectiveDate = "2023-07-11",
                                                        null,
                                                        null,
                                                        null,
                                                        false,
                                                        null,
                                                        null,
                                                    ),
                                            ),
                                        isEnriched = true,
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
