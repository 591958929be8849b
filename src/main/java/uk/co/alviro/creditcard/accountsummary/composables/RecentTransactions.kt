/*
 * Displays recent transactions grouped under headings, with each map entry rendered as a header
 * followed by its transaction rows, and a "show more" link closing the list. RecentTransactions
 * builds its own LazyColumn and scroll state. The LazyListScope extension addRecentTransactions
 * emits the same header, row and link items into a caller's lazy list instead, and puts background
 * boxes behind the header and the link. In both paths, groups appear in the map's iteration order,
 * and tapping a row passes that row's StatementTransaction to the caller's onTransactionClick. The
 * previews render sample data through both paths, including an empty map and a box limited to
 * 400dp in height.
 */
package uk.co.alviro.creditcard.accountsummary.composables

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.transactions.TransactionItemInfo
import uk.co.alviro.android.dataclasses.Transaction
import uk.co.alviro.android.dataclasses.TransactionCategory
import uk.co.alviro.creditcard.accountsummary.ColorResIds
import uk.co.alviro.creditcard.accountsummary.StringResources
import uk.co.alviro.creditcard.core.model.data.StatementTransaction
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionHeader
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionListItem
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton

/**
 * Renders the grouped list in a LazyColumn it owns. The caller's modifier is applied to the
 * LazyColumn, not to the outer Box. Callers get no access to the scroll state, and nothing is
 * wrapped in background boxes here, unlike in addRecentTransactions.
 */
@Composable
fun RecentTransactions(
    transactions: Map<String, List<TransactionItemInfo>>,
    showMoreAction: () -> Unit,
    onTransactionClick: (StatementTransaction) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The state is remembered, so the scroll position survives recomposition. It is created
    // locally, so a caller cannot read it or scroll the list from outside.
    val listState: LazyListState = rememberLazyListState()
    // The Box always fills the space it is given, whatever modifier the caller passes. The list is
    // positioned inside it by align(Alignment.TopCenter).
    Box(
        modifier = Modifier.fillMaxSize(), contentAlignment = Alignment.TopStart
    ) {
        // The caller's modifier comes first in the chain, so anything it sets is applied before
        // the alignment, full width and test tag. The tag lets UI tests find this list by the name
        // "transactions_lazy_list".
        LazyColumn(
            modifier = modifier
                .align(Alignment.TopCenter)
                .fillMaxWidth()
                .testTag("transactions_lazy_list"),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Each entry adds one header item and then one item per transaction. For example,
            // "Today" with 1 transaction and "Tue, 11 Jul" with 2 produce header, row, header,
            // row, row, plus the final link, for 6 lazy items. An entry with an empty list still
            // shows its header. An empty map shows only the link.
            transactions.forEach {
                // No key or contentType is passed, so lazy items are identified by their position
                // in the list.
                item {
                    TransactionHeader(title = it.key)
                }
                // The row and its Divider are emitted inside the same lazy item, so they scroll
                // and are recycled together. A divider therefore follows every row, including the
                // last row of each group.
                items(it.value) { data ->
                    TransactionListItem(
                        title = data.normalizedDescription,
                        subTitle = data.dateLabel,
                        amount = data.amountText,
                        amountColor = data.tintColor,
                        logo = data.icon,
                        onTransactionClick = { onTransactionClick(data.statementTransaction) },
                    )
                    // The divider uses the same colour resource as the background, so it shows as
                    // a 1dp gap between rows rather than as a contrasting line.
                    Divider(
                        color = colorResource(ColorResIds.backgroundColor),
                        thickness = 1.dp
                    )
                }
            }
            // The link is appended after all groups unconditionally, so it is present even when
            // transactions is empty.
            item {
                // The label comes from the showMore string resource, and the link runs the
                // caller's showMoreAction. The 16dp padding spaces it from the last row.
                HyperlinkButton(
                    stringResource(StringResources.showMore), showMoreAction,
                    modifier = Modifier.padding(16.dp)
                )
            }
        }
    }
}

/**
 * Previews the self-contained list with five groups. mapOf keeps insertion order, so they render
 * as Pending, Today, Yesterday, Wed, 12 Jul and Tue, 11 Jul. With 1, 1, 1, 3 and 2 rows, that
 * gives 5 headers, 8 rows and 1 link, for 14 lazy items. Both callbacks are no-ops.
 */
@Preview
@Composable
fun RecentTransactionsPreview() {
    // Each Transaction is built positionally from a category, a description, an amount and a date
    // string, with the remaining arguments left null or false. Only the first four vary between
    // the sample rows.
    RecentTransactions(
        transactions = mapOf(
            "Pending" to listOf(
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.PENDING,
                            "Coffee purchase",
                            2.99,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                )
            ),
            "Today" to listOf(
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.CREDIT,
                            "Credit",
                            100.00,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                )
            ),
            "Yesterday" to listOf(
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.CREDIT,
                            "Credit",
                            100.00,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                )
            ),
            "Wed, 12 Jul" to listOf(
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.CREDIT,
                            "Credit",
                            100.00,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                ),
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.TRANSACTION,
                            "Coffee purchase",
                            2.99,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                ),
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.TRANSACTION,
                            "Food purchase",
                            6.99,
                            "2023-07-12",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                )
            ),
            "Tue, 11 Jul" to listOf(
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.TRANSACTION,
                            "Book purchase",
                            10.99,
                            "2023-07-11",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                ),
                TransactionItemInfo(
                    StatementTransaction(
                        Transaction(
                            TransactionCategory.FEE,
                            "Fee",
                            12.00,
                            "2023-07-11",
                            null,
                            null,
                            null,
                            false,
                            null,
                            null
                        )
                    ),
                    true
                )
            )
        ),
        showMoreAction = {}, onTransactionClick = {}
    )
}

/**
 * Previews addRecentTransactions with an empty map. Only the show-more link item is produced,
 * which shows how the list looks when there is nothing to display.
 */
@Preview
@Composable
fun RecentTransactionsLazyListScopeEmptyPreview() {
    // This remembered state belongs to the preview's own LazyColumn. The extension has no list
    // state of its own.
    val listState: LazyListState = rememberLazyListState()
    // The Box is painted with the background colour, so the 1dp dividers and the background boxes
    // inside the extension blend into the surrounding area.
    Box(
        modifier = Modifier
            .background(colorResource(ColorResIds.backgroundColor))
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // addRecentTransactions can only be called inside a LazyColumn content block, because
            // it is an extension on LazyListScope and adds items to that scope.
            addRecentTransactions(
                transactions = emptyMap(),
                showMoreAction = {}, onTransactionClick = {}
            )
        }
    }
}

/**
 * Previews the extension with the same five groups as RecentTransactionsPreview. The list fills
 * the width of a Box that fills the whole preview area.
 */
@Preview
@Composable
fun RecentTransactionsLazyListScopePreview() {
    // This sample map is a separate copy of the data in RecentTransactionsPreview, so editing one
    // preview's data does not change the other.
    val transactions = mapOf(
        "Pending" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.PENDING,
                        "Coffee purchase",
                        2.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Today" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Yesterday" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Wed, 12 Jul" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Coffee purchase",
                        2.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Food purchase",
                        6.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Tue, 11 Jul" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Book purchase",
                        10.99,
                        "2023-07-11",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.FEE,
                        "Fee",
                        12.00,
                        "2023-07-11",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        )
    )

    // The scroll state is held by this preview's LazyColumn, which hosts the items that
    // addRecentTransactions adds.
    val listState: LazyListState = rememberLazyListState()
    // The Box has no background here, so only the header Box and the link Box from the extension
    // paint the background colour.
    Box(
        modifier = Modifier
            .fillMaxSize(),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The extension appends the headers, rows and link as items of this LazyColumn, in map
            // order.
            addRecentTransactions(
                transactions = transactions,
                showMoreAction = {}, onTransactionClick = {}
            )
        }
    }
}

/**
 * Previews the extension inside a Box that is fixed at 400dp high. This shows the list laid out in
 * a bounded height instead of the full preview area, where it can only be scrolled within that
 * height.
 */
@Preview
@Composable
fun RecentTransactionsLazyListScopeSmallHeightPreview() {
    // This is the same five-group sample data as the other previews, held as a separate copy.
    val transactions = mapOf(
        "Pending" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.PENDING,
                        "Coffee purchase",
                        2.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Today" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Yesterday" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Wed, 12 Jul" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.CREDIT,
                        "Credit",
                        100.00,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Coffee purchase",
                        2.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Food purchase",
                        6.99,
                        "2023-07-12",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        ),
        "Tue, 11 Jul" to listOf(
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.TRANSACTION,
                        "Book purchase",
                        10.99,
                        "2023-07-11",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            ),
            TransactionItemInfo(
                StatementTransaction(
                    Transaction(
                        TransactionCategory.FEE,
                        "Fee",
                        12.00,
                        "2023-07-11",
                        null,
                        null,
                        null,
                        false,
                        null,
                        null
                    )
                ),
                true
            )
        )
    )

    // The remembered state lets the preview list keep its scroll position inside the 400dp Box.
    val listState: LazyListState = rememberLazyListState()
    // height(400.dp) fixes the height and sets no width, so the Box's width comes from its content
    // and the incoming constraints.
    Box(
        modifier = Modifier
            .height(400.dp),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth(),
            state = listState,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The items are added to this bounded LazyColumn exactly as in the full-size preview.
            // Only the Box height differs.
            addRecentTransactions(
                transactions = transactions,
                showMoreAction = {}, onTransactionClick = {}
            )
        }
    }
}

/**
 * Adds the recent-transaction items to a caller's lazy list, so that they can share one scrolling
 * list with other content. Item order follows RecentTransactions: a header and the rows for each
 * group in map order, then one show-more item. The differences are that headers sit in a
 * background-coloured Box and the link is centred in a full-width background-coloured Box. The
 * caller's LazyColumn supplies the scroll state and the outer layout.
 */
fun LazyListScope.addRecentTransactions(
    transactions: Map<String, List<TransactionItemInfo>>,
    showMoreAction: () -> Unit, onTransactionClick: (StatementTransaction) -> Unit, modifier: Modifier = Modifier,
) {
    // The map's iteration order sets the group order. An entry with an empty list still emits its
    // header, and an empty map emits only the show-more item.
    transactions.forEach {
        item {
            // This Box has no size modifier, so it wraps the header. The background therefore
            // covers only the area that TransactionHeader takes up.
            Box(modifier = Modifier.background(colorResource(ColorResIds.backgroundColor))) {
                // The map key is used directly as the heading text. Any label formatting has to
                // happen before the map is built.
                TransactionHeader(title = it.key)
            }
        }
        // One lazy item is created per TransactionItemInfo. The click lambda captures that row's
        // data, so a tap on a row always reports that row's own statementTransaction.
        items(it.value) { data ->
            TransactionListItem(

                title = data.normalizedDescription,
                subTitle = data.dateLabel,
                amount = data.amountText,
                amountColor = data.tintColor,
                logo = data.icon,
                onTransactionClick = { onTransactionClick(data.statementTransaction) },
            )
            // The divider uses the background colour and is 1dp thick. It sits inside the row's
            // item, so it appears after every row, including the last one before the next header.
            Divider(color = colorResource(ColorResIds.backgroundColor), thickness = 1.dp)
        }
    }
    // The show-more item is added after all groups, whether or not any transactions were given.
    item {
        // The full width and background make the link's strip span the list. contentAlignment is
        // TopStart, but the child's own align(Alignment.Center) overrides it, so the link is
        // centred.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(colorResource(ColorResIds.backgroundColor)),
            contentAlignment = Alignment.TopStart
        ) {
            // The label comes from the showMore string resource, and taps run showMoreAction. The
            // padding is applied after the alignment, so the link is centred with 16dp of space
            // around it inside the strip.
            HyperlinkButton(
                stringResource(StringResources.showMore), showMoreAction,
                modifier = Modifier
                    .align(Alignment.Center)
                    .padding(16.dp)
            )
        }
    }
}
