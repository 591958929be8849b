/*
 * Jetpack Compose building blocks for a transaction list screen: dialogs, headers, rows and a
 * paged lazy list. TransactionsList is the entry point. It reads the view model's LiveData as
 * Compose state, draws the filter header, any error and the list, and shows the filter or
 * breakdown dialog while the matching state is set. TransactionsListWithStickyHeader turns typed
 * list entries into lazy items, with pinned group summaries. OnBottomReached watches the scroll
 * position and asks the view model for the next page. User actions go back to the view model
 * through callbacks, and the view model's new state drives the next recomposition.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions

import android.text.Html
import android.widget.TextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Divider
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import coil.compose.AsyncImage
import kotlinx.coroutines.flow.distinctUntilChanged
import app.transactions.StatementBreakdownInfo
import app.transactions.TransactionGroupData
import app.transactions.ListItemTransactions as TransactionListEntry
import uk.co.alviro.creditcard.core.utils.formatCurrency
import app.transactions.TransactionsItems
import app.transactions.ui2.TransactionUiUtils
import uk.co.alviro.creditcard.feature_transactions.ColorResources
import uk.co.alviro.creditcard.feature_transactions.DimenResources
import uk.co.alviro.creditcard.feature_transactions.DrawableResources
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel

/**
 * Shows a titled dialog with one paragraph per non-blank string in itemList. Each paragraph is
 * drawn as HTML through StyledText, so tags inside the strings are rendered rather than printed.
 * The raw string also serves as that paragraph's test tag. Tapping outside the dialog and pressing
 * OK both call onDismiss. The dialog keeps no state of its own, so the caller decides whether it
 * stays open.
 */
@Composable
fun TransactionHeaderInfoDialog(title: String, itemList: List<String>, onDismiss: () -> Unit) {
    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = title, fontSize = 16.sp, color = Color.Black, fontWeight = FontWeight.Bold,
            )
        },
        text = {
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .semantics(mergeDescendants = true) { },
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Blank entries are skipped rather than drawn as empty padded lines. For example,
                // the five-item preview below shows four paragraphs.
                itemList.forEach { item ->
                    item.takeIf {
                        it.isNotBlank()
                    }?.let {
                        StyledText(
                            text = it,
                            modifier = Modifier
                                .padding(bottom = dimensionResource(id = DimenResources.paddingSmall))
                                .testTag(it),
                            textStyle = TextStyle(
                                color = colorResource(id = ColorResources.breakdownText),
                                fontSize = 14.sp
                            )
                        )
                    }
                }
            }
        },
        confirmButton = {
            Text(
                text = "OK",
                modifier = Modifier
                    .padding(dimensionResource(id = DimenResources.paddingRegular))
                    .clickable(
                        enabled = true,
                        onClickLabel = stringResource(StringResources.dismissClickLabel)
                    ) {
                        onDismiss()
                    },
                fontSize = 14.sp,
                fontWeight = FontWeight.Normal,
                color = colorResource(id = ColorResources.dialogAction),
            )
        }
    )
}

/**
 * Shows a single-choice radio list of itemList labels. The highlighted row is kept locally until
 * Apply sends its index to onFilterSelected. Cancel and tapping outside call onDismiss and report
 * nothing. The indices are positions in itemList, so the caller must map them back using the same
 * ordering it used to build the labels.
 */
@Composable
fun TransactionFilterDialog(
    title: String,
    itemList: Array<String>,
    onFilterSelected: (Int) -> Unit,
    onDismiss: () -> Unit,
    preSelectedOption: Int
) {
    // The state is created only once, when the dialog first appears. A new preSelectedOption
    // passed while the dialog is still open does not reset the highlight; the value is read again
    // only after the dialog leaves and re-enters composition.
    val (selectedOption, onOptionSelected) = remember { mutableStateOf(preSelectedOption) }

    AlertDialog(
        onDismissRequest = onDismiss,
        title = {
            Text(
                text = title,
                fontSize = 14.sp,
                color = Color.Black,
                fontWeight = FontWeight.Bold,
            )
        },
        text = {
            LazyColumn(Modifier.fillMaxWidth()) {
                // Both the whole row and the radio button write the same index, so tapping the
                // label text also changes the selection.
                itemsIndexed(itemList) { index: Int, item: String ->
                    Row(
                        Modifier
                            .fillMaxWidth()
                            .background(Color.Transparent)
                            .clickable(onClick = {
                                onOptionSelected(index)
                            }),
                        verticalAlignment = Alignment.CenterVertically
                    ) {
                        // Exactly one row matches selectedOption. If preSelectedOption is outside
                        // 0 until itemList.size, no row starts selected, yet Apply still sends
                        // that out-of-range value.
                        RadioButton(
                            selected = (index == selectedOption),
                            onClick = {
                                onOptionSelected(index)
                            }
                        )
                        Text(
                            text = item,
                            fontSize = 13.sp,
                            fontWeight = FontWeight.Medium,
                            color = Color.Unspecified,
                            modifier = Modifier.padding(start = 8.dp, top = 5.dp, bottom = 5.dp)
                        )
                    }
                }
            }
        },
        confirmButton = {
            Text(
                text = stringResource(StringResources.filterApply),
                modifier = Modifier
                    .clickable(
                        enabled = true,
                        onClickLabel = stringResource(StringResources.filterApplyClickLabel)
                    ) {
                        // Sends the current local selection, which may still equal
                        // preSelectedOption if the user never tapped a row.
                        onFilterSelected(selectedOption)
                    }
                    .padding(dimensionResource(id = DimenResources.paddingRegular)),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = ColorResources.dialogAction),
            )
        },
        dismissButton = {
            Text(
                text = stringResource(StringResources.filterCancel),
                modifier = Modifier
                    .clickable(
                        enabled = true,
                        onClickLabel = stringResource(StringResources.filterCancelClickLabel)
                    ) {
                        onDismiss()
                    }
                    .padding(dimensionResource(id = DimenResources.paddingRegular)),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                color = colorResource(id = ColorResources.dialogAction),
            )
        }
    )
}

/**
 * Full-width, centred, bold error text with the same horizontal and vertical padding as
 * TransactionHeader. Only the colour and centring differ.
 */
@Composable
fun TransactionError(error: String) {
    Text(
        text = error, modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = DimenResources.paddingRegular),
                top = dimensionResource(id = DimenResources.paddingSmall),
                end = dimensionResource(id = DimenResources.paddingRegular),
                bottom = dimensionResource(id = DimenResources.paddingSmall)
            ), textAlign = TextAlign.Center,
        fontWeight = FontWeight.Bold,
        fontSize = 16.sp,
        lineHeight = 18.sp,
        color = colorResource(id = ColorResources.errorText)
    )
}

/**
 * Start-aligned bold section title used for the header entries (type 0) in the lazy list.
 */
@Composable
fun TransactionHeader(title: String) {
    Text(
        text = title, modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = DimenResources.paddingRegular),
                top = dimensionResource(id = DimenResources.paddingSmall),
                end = dimensionResource(id = DimenResources.paddingRegular),
                bottom = dimensionResource(id = DimenResources.paddingSmall)
            ), textAlign = TextAlign.Start,
        fontWeight = FontWeight.Bold,
        fontSize = 14.sp,
        lineHeight = 18.sp,
        color = colorResource(id = ColorResources.headerText)
    )
}

/**
 * Hosts a classic TextView so that HTML markup in text can be rendered. The factory runs once per
 * composition slot. The update block runs again whenever text or textStyle changes and reapplies
 * all three properties. Only textStyle's colour and font size are copied onto the view; its other
 * TextStyle fields have no effect.
 */
@Composable
fun StyledText(text: String, modifier: Modifier = Modifier, textStyle: TextStyle) {
    // TextView.setTextSize with a single float treats the number as sp, so a 14.sp style gives
    // 14sp here too. FROM_HTML_MODE_COMPACT separates block elements with single line breaks.
    AndroidView(
        factory = { context -> TextView(context) },
        modifier = modifier,
        update = {
            it.setTextColor(textStyle.color.toArgb())
            it.setTextSize(textStyle.fontSize.value) // sp value
            it.text = Html.fromHtml(text, Html.FROM_HTML_MODE_COMPACT)
        }
    )
}


/**
 * White bar with a tappable filter icon on the left and the month or filter label centred at the
 * top. The icon tint switches between two colour resources to show whether a filter is applied.
 */
@Composable
fun TransactionHeaderWithFilter(
    onFilterIconClick: () ->
    Unit, monthTitle: String, isFilterActive: Boolean
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .padding(dimensionResource(id = DimenResources.paddingRegular))
    ) {
        // Only the tint shows the active state; the icon drawable and its content description stay
        // the same either way.
        val iconColor = if (isFilterActive) {
            colorResource(ColorResources.filterActive)
        } else {
            colorResource(ColorResources.filterInactive)
        }
        Image(
            painter = painterResource(id = DrawableResources.filterIcon),
            contentDescription = stringResource(id = StringResources.filterIconDescription),
            modifier = Modifier
                .align(Alignment.CenterStart)
                .clickable(onClickLabel = stringResource(id = StringResources.filterIconClickLabel)) {
                    onFilterIconClick.invoke()
                }
                .testTag("filterIcon"),
            contentScale = ContentScale.Crop,
            colorFilter = ColorFilter.tint(iconColor)
        )
        // The label is centred across the full width of the Box, not in the space left after the
        // icon. A long label can therefore run underneath the icon.
        Text(
            text = monthTitle, modifier = Modifier
                .align(Alignment.TopCenter),
            fontSize = 20.sp,
            lineHeight = 18.sp,
            color = Color.Black,
            textAlign = TextAlign.Center,
        )
    }
}

/**
 * One tappable transaction row: an optional circular logo, a title with an optional subtitle
 * filling the middle, and the amount aligned to the end. amountColor is a colour resource id, not
 * an ARGB value. The whole row is announced to accessibility services as one prebuilt description
 * instead of its separate texts.
 */
@Composable
fun TransactionListItem(
    title: String,
    subTitle: String,
    amount: String,
    amountColor: Int,
    logo: Any?,
    onTransactionClick: () -> Unit,
    category: String = ""
) {
    // The category is compared case-insensitively, so "Pending" and "PENDING" both choose the
    // longer description. That description also includes the subtitle, usually the date label. The
    // default empty category takes the else branch.
    val txnItemSemantic = if (category.lowercase() == "pending") {
        stringResource(
            StringResources.pendingTransactionDescription,
            category,
            amount,
            title,
            subTitle
        )
    } else {
        stringResource(
            StringResources.transactionDescription,
            category,
            amount,
            title
        )
    }
    // The click handler comes before the padding in the modifier chain, so the padded edges
    // respond to taps as well.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.White)
            .clickable(onClickLabel = stringResource(id = StringResources.transactionClickLabel)) {
                onTransactionClick.invoke()
            }
            .padding(dimensionResource(id = DimenResources.paddingRegular))
            .clearAndSetSemantics {
                contentDescription = txnItemSemantic
            }
    ) {
        // A String logo is loaded as a remote image through Coil, and an Int is treated as a
        // drawable resource id. Null or any other type shows no logo, and the text column then
        // starts at the row's padding. Test tags come from the lowercased category, for example
        // "pending enriched logo" or " logo" when the category is empty.
        when (logo) {
            is String -> AsyncImage(
                model = logo,
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .width(dimensionResource(id = DimenResources.logoSize))
                    .height(dimensionResource(id = DimenResources.logoSize))
                    .align(Alignment.CenterVertically)
                    .testTag("${category.lowercase()} enriched logo"),
                contentScale = ContentScale.Crop
            )
            is Int -> Image(
                painter = painterResource(id = logo),
                contentDescription = null,
                modifier = Modifier
                    .clip(CircleShape)
                    .width(dimensionResource(id = DimenResources.logoSize))
                    .height(dimensionResource(id = DimenResources.logoSize))
                    .align(Alignment.CenterVertically)
                    .testTag("${category.lowercase()} logo"),
                contentScale = ContentScale.Crop
            )
        }
        // Weight 1 makes this column take all the width the logo and amount leave, which pushes
        // the amount to the end edge.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(start = dimensionResource(id = DimenResources.paddingRegular))
                .align(Alignment.CenterVertically),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily.SansSerif,
                textAlign = TextAlign.Start,
                lineHeight = 18.sp,
                color = Color.Black
            )
            // A blank subtitle is left out completely, so the title sits alone and centred
            // vertically.
            if (subTitle.isNotBlank()) {
                Text(
                    text = subTitle,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily.SansSerif,
                    textAlign = TextAlign.Start,
                    lineHeight = 18.sp,
                    color = colorResource(ColorResources.secondaryText)
                )
            }
        }
        Text(
            text = amount, fontSize = 16.sp,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .testTag("txn_amount"),
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily.SansSerif,
            textAlign = TextAlign.End,
            lineHeight = 18.sp,
            color = colorResource(id = amountColor)
        )
    }
}

/**
 * Group summary row showing a large total and a date-range subtitle, with an info icon that calls
 * onInfoIconClick. It is used as the sticky header for type 2 entries. The Row has a click
 * modifier with enabled set to false, so the row itself has no click action.
 */
@Composable
fun TransactionSumDateRangeItem(title: String, subTitle: String, onInfoIconClick: () -> Unit) {
    Row(
        modifier = Modifier
            .clickable(enabled = false) {

            }
            .background(colorResource(ColorResources.listBackground))
            .fillMaxWidth()
    ) {
        Column(
            modifier = Modifier
                .weight(1f)
                .align(Alignment.CenterVertically)
                .padding(
                    start = dimensionResource(id = DimenResources.paddingRegular),
                    top = dimensionResource(id = DimenResources.paddingSmall),
                    end = dimensionResource(id = DimenResources.paddingRegular),
                    bottom = dimensionResource(id = DimenResources.paddingSmall)
                )
                .semantics(mergeDescendants = true) { },
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            Text(
                text = title, fontSize = 20.sp, color = Color.Black, fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start, lineHeight = 18.sp,
            )
            Text(
                text = subTitle,
                fontSize = 14.sp, color = colorResource(ColorResources.secondaryText),
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start, lineHeight = 18.sp
            )
        }
        Image(
            painter = painterResource(id = DrawableResources.infoIcon),
            contentDescription = stringResource(StringResources.infoIconDescription),
            modifier = Modifier
                .padding(
                    start = dimensionResource(id = DimenResources.paddingSmall),
                    end = dimensionResource(id = DimenResources.paddingRegular)
                )
                .align(Alignment.CenterVertically)
                .clickable(onClickLabel = stringResource(StringResources.infoIconClickLabel)) {
                    onInfoIconClick.invoke()
                }
                .testTag("breakdownInfoIcon"),
            contentScale = ContentScale.Crop
        )
    }
}

/**
 * Shows a centred spinner only while loadingMore holds exactly true. False and null both draw
 * nothing, so the item takes up no height.
 */
@Composable
fun LoadMoreView(viewModel: TransactionsListComposeViewModel) {
    if (unwrapBoolean(viewModel.loadingMore.observeAsState()) == true) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(dimensionResource(id = DimenResources.paddingRegular))
        ) {
            CircularProgressIndicator(
                modifier = Modifier
                    .align(Alignment.Center),
                color = colorResource(id = ColorResources.primary)
            )
        }
    }
}

/**
 * Top-level screen content. Each observeAsState call subscribes to one LiveData, so any change to
 * these values recomposes this function. The header, error and list are stacked in a Column. The
 * two dialogs come after the Column because AlertDialog opens in its own window, so where they sit
 * in the layout does not matter. Whether each dialog shows depends only on whether its state value
 * is set.
 */
@Composable
fun TransactionsList(
    viewModel: TransactionsListComposeViewModel,
    list: List<TransactionListEntry<TransactionsItems>>
) {
    val errMsg = unwrapString(viewModel.errorMessage.observeAsState())
    // A null filterActive is treated as not active, both for the icon tint below and, further
    // down, for whether paging is enabled.
    val isFilterActive = unwrapNullableBoolean(viewModel.filterActive.observeAsState())
    val filterItems = unwrapFilterOptions(viewModel.filterItems.observeAsState())
    val filterOption = unwrapSelectedFilter(viewModel.selectedFilter.observeAsState())
    val selectedStatementItem = unwrapBreakdownItem(viewModel.selectedItem.observeAsState())
    val context = LocalContext.current
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        TransactionHeaderWithFilter(onFilterIconClick = {
            viewModel.onFilterIconClicked()
        }, TransactionUiUtils.getFilterItemLabel(context, filterOption), isFilterActive ?: false)
        if (!errMsg.isNullOrBlank()) {
            TransactionError(errMsg)
        }
        if (list.isNotEmpty()) {
            // The info icon on each sticky group header sends that group's TransactionGroupData to
            // selectItem. That value is read back through selectedItem below to open the breakdown
            // dialog.
            TransactionsListWithStickyHeader(list, {
                viewModel.selectItem(it)
            }, viewModel)
        }
    }
    // The filter dialog is shown only while filterItems holds a non-empty list and
    // buildFilterLabels returns non-null. In the returned pair, first is the preselected index and
    // second is the label array. Dismissing calls clearFilterItems. Choosing Apply sends only the
    // selected index.
    filterItems?.takeIf { it.isNotEmpty() }?.let { items ->
        TransactionUiUtils.buildFilterLabels(context, filterOption, items)?.let { labels ->
            TransactionFilterDialog(
                title = stringResource(StringResources.filterDialogTitle),
                itemList = labels.second,
                onFilterSelected = {
                    viewModel.onFilterItemSelected(it)
                },
                onDismiss = {
                    viewModel.clearFilterItems()
                },
                preSelectedOption = labels.first
            )
        }
    }
    // The breakdown dialog appears for as long as selectedItem is non-null, and dismissing it
    // calls clearSelectedItem. The four texts are shown in the order transactions, pending,
    // credit, fees. Blank ones are dropped by the dialog itself.
    selectedStatementItem?.let {
        val breakdownInfo = StatementBreakdownInfo(it, context)
        TransactionHeaderInfoDialog(
            title = breakdownInfo.title,
            itemList = listOf(
                breakdownInfo.transactionsText,
                breakdownInfo.pendingText,
                breakdownInfo.creditText, breakdownInfo.feesText
            ),
            onDismiss = {
                viewModel.clearSelectedItem()
            })
    }
}

/**
 * These helpers only return State.value. Because they are called during composition, that read
 * still subscribes the caller to updates from the underlying LiveData.
 */
private fun unwrapString(value: State<String?>): String? = value.value

private fun unwrapBoolean(value: State<Boolean?>): Boolean? = value.value

private fun unwrapNullableBoolean(value: State<Boolean?>): Boolean? = value.value

private fun unwrapFilterOptions(value: State<List<TransactionsListComposeViewModel.FilterItem>?>): List<TransactionsListComposeViewModel.FilterItem>? = value.value

private fun unwrapSelectedFilter(value: State<TransactionsListComposeViewModel.FilterItem?>): TransactionsListComposeViewModel.FilterItem? = value.value

private fun unwrapBreakdownItem(value: State<TransactionGroupData?>): TransactionGroupData? = value.value

/**
 * Builds the lazy list from typed entries and always adds a load-more item at the end. It also
 * attaches bottom-of-list paging while no filter is active. A single source entry can produce
 * zero, one or two lazy items, so lazy indices do not line up with positions in list.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun TransactionsListWithStickyHeader(
    list: List<TransactionListEntry<TransactionsItems>>?,
    onInfoIconClick: (TransactionGroupData) -> Unit,
    viewModel: TransactionsListComposeViewModel
) {
    val lazyListState = rememberLazyListState()
    LazyColumn(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(ColorResources.listBackground)),
        state = lazyListState
    ) {

        // Null and empty lists both skip the entry loop. The load-more item is still added, so the
        // LazyColumn is never empty.
        val safeList = list?.takeIf { it.isNotEmpty() }
        if (safeList != null) {
            for (listItem in safeList) {
                // Entry types: 0 header, 1 transaction, 2 statement summary
                when (listItem.type) {
                    0 -> {
                        item {
                            TransactionHeader(listItem.text)
                        }
                    }

                    1 -> {
                        val transactionsItems = listItem.data
                        val transaction = transactionsItems?.transactionsData
                        if (transaction != null) {
                            item {
                                // The transaction's display values are computed inside the item
                                // lambda. They are worked out again each time that row is
                                // composed, using the permission state current at that moment.
                                val transactionInfo = TransactionUiUtils.createTransactionItem(
                                    transaction,
                                    viewModel.isPermissionGranted()
                                )
                                // The category name is passed so the row can build its
                                // accessibility description and test tags. Tapping the row sends
                                // the original transaction object to the view model.
                                TransactionListItem(
                                    transactionInfo.normalizedDescription,
                                    transactionInfo.dateLabel,
                                    transactionInfo.amountText,
                                    transactionInfo.tintColor,
                                    transactionInfo.icon,
                                    { viewModel.onTransactionClicked(transaction) },
                                    transaction.category.name
                                )
                            }
                            // Each transaction is followed by its own divider item, so N
                            // transactions take up 2N lazy indices.
                            item {
                                Divider()
                            }
                        }
                    }

                    // Group summaries are sticky headers. Each one stays pinned at the top while
                    // its following rows scroll, until the next summary pushes it off. A type 2
                    // entry without group data adds nothing, and type values other than 0, 1 and 2
                    // are ignored.
                    2 -> {
                        val transactionsItems = listItem.data
                        val transaction = transactionsItems?.transactionGroupData
                        if (transaction != null) {
                            stickyHeader {
                                TransactionSumDateRangeItem(
                                    transaction.totalAmount.formatCurrency(),
                                    transaction.groupDate,
                                    { onInfoIconClick(transaction) }
                                )
                            }
                        }
                    }
                }
            }
        }

        // Added after every entry, so the spinner shows below the last row while a page is
        // loading.
        item {
            LoadMoreView(viewModel)
        }

    }

    // Paging is attached only when filterActive is exactly false; true and null disable it. This
    // uses LiveData.value, which is read only when this function recomposes and does not trigger
    // recomposition by itself. When the condition changes between recompositions, the scroll
    // watcher starts or stops.
    viewModel.filterActive.value?.takeIf { !it }?.let {
        // listSize is the number of source entries, not lazy items. It only decides whether the
        // buffer of 2 is used. The page number is read when loadMore fires, and no request is made
        // if it is null.
        lazyListState.OnBottomReached(listSize = list?.size, buffer = 2, loadMore = {
            viewModel.pageNumber.value?.let {
                viewModel.getStatementedTransactions(it)
            }
        })
    }
}

/**
 * Calls loadMore each time the last visible lazy index comes within bufferValue items of the end.
 * For example, with 20 lazy items and buffer 2, the call happens once the last visible index
 * reaches 17. If listSize is null or not greater than buffer, bufferValue is 0 and only the final
 * item counts.
 */
@Composable
fun LazyListState.OnBottomReached(
    listSize: Int?,
    buffer: Int = 0,
    loadMore: () -> Unit
) {
    val bufferValue = if (listSize != null && listSize > buffer) {
        buffer
    } else 0

    // The effect is keyed only on this list state. It is therefore not restarted when bufferValue
    // changes and keeps the value it had at launch.
    LaunchedEffect(this) {
        // snapshotFlow runs this block again whenever layoutInfo changes while scrolling. An empty
        // layout maps to false so nothing loads before the first layout pass.
        snapshotFlow {
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull()

            if (lastVisibleItem == null || layoutInfo.totalItemsCount == 0) {
                false
            } else {
                lastVisibleItem.index >= layoutInfo.totalItemsCount - 1 - bufferValue
            }
        }
            .distinctUntilChanged()
            .collect {
                if (it) loadMore()
            }
    }
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionError() {
    // Preview of the centred error text.
    TransactionError("Error Loading")
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionHeaderWithFilter() {
    // Shows an empty label with the active tint.
    TransactionHeaderWithFilter(onFilterIconClick = {},"",true)
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionHeader() {
    TransactionHeader("Header")
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionSumDateRangeItem() {
    // The trailing lambda is the info icon callback.
    TransactionSumDateRangeItem(
        "This is title", "SubTitle"
    ) { }
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionListItem() {
    // No category is given, so the default "" picks the non-pending description, and the Int logo
    // takes the drawable branch.
    TransactionListItem(
        title = "Coffee purchase",
        subTitle = "2020-03-02",
        amount = "2.99",
        amountColor = ColorResources.primary,
        logo = DrawableResources.merchantLogo,
        onTransactionClick = {}
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionFilterDialog() {
    // Index 0 highlights the first option, "View All".
    val selectedOption = 0

    TransactionFilterDialog(
        title = "Filter by",
        itemList = arrayOf(
            "View All", "item2", "item3","item4"
        ),
        onFilterSelected = { },
        onDismiss = { },
        preSelectedOption = selectedOption
    )
}

@Preview(showBackground = true)
@Composable
fun PreviewTransactionHeaderInfoDialog() {
    // The trailing empty string is skipped by the dialog. The first item shows 200 placed into the
    // breakdown amount format resource.
    TransactionHeaderInfoDialog(
        title = "Statement Breakdown",
        itemList = listOf(
            stringResource(StringResources.breakdownAmountFormat, 200),
            "item2",
            "item3","item4",""
        ),
        onDismiss = { }
    )
}
