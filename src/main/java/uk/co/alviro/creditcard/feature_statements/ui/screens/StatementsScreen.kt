/*
 * Draws the statements page as a pull-to-refresh list: an optional PDF warning, one expandable row
 * per year group, then optional load-older and missing-statements links, a loading pill and an
 * archived-error row. The caller supplies all data and flags, and clicks go back through the
 * callback parameters so the caller can fetch and pass new values in. Only two values are held
 * locally: whether the missing-statements dialog is open and whether the loading pill shows. Click
 * handlers change these directly, which lets the page react before the caller does. The preview
 * composable at the end renders two sample groups.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import uk.co.alviro.creditcard.core.model.data.StatementDateInfo
import uk.co.alviro.android.dataclasses.StatementDate
import uk.co.alviro.creditcard.core.utils.formatCurrency
import uk.co.alviro.creditcard.feature_statements.R
import uk.co.alviro.creditcard.feature_statements.ui.composables.StatementExpandableYearView
import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel
import uk.co.alviro.library_compose_widgets.composables.dialogs.ErrorDialog

/**
 * The pullRefresh modifier, its state and its indicator used below are marked
 * ExperimentalMaterialApi, so the opt-in is needed for this function to compile against them.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun StatementsScreen(
    sortListByDate: Map<String, List<StatementsUiModel>> = emptyMap(),
    openStatementActionClick: (mediaKey: StatementsUiModel) -> Unit = {},
    onRefresh: () -> Unit = {},
    isRefreshing: Boolean = false,
    isLoading: Boolean = false,
    onShowLoadStatementClick: () -> Unit = {},
    shouldShowMissingStatementsDialog: Boolean = false,
    showPdfUnavailableWarning: Boolean = false,
    showLoadMoreText: Boolean = false,
    isArchivedError: Boolean = false,
    sendMissingStatementClickFbEvent: () -> Unit = {},
    showMissingStatementsText: Boolean = false
) {
    // remember has no key, so the parameter only seeds the flag on first composition and later
    // changes to shouldShowMissingStatementsDialog are ignored. After that, only the
    // missing-statements click opens the dialog and the dialog's dismiss closes it.
    var showMissingStatementsDialog by remember {
        mutableStateOf(shouldShowMissingStatementsDialog)
    }
    // Re-seeded from isLoading whenever it changes. In between it is set by the load-older click and
    // cleared by the missing-statements click or by composing the archived-error row.
    var showLoadingProgress by remember(isLoading) { mutableStateOf(isLoading) }

    // The same state object feeds both the pullRefresh modifier and the indicator. A pull past the
    // threshold calls onRefresh, and the indicator stays visible for as long as the caller keeps
    // isRefreshing true.
    val state = rememberPullRefreshState(isRefreshing, onRefresh)

    // A Box is used so the refresh indicator can be drawn over the list, aligned to the top
    // centre.
    Box(
        modifier = Modifier
            .fillMaxHeight()
            .pullRefresh(state)
            .background(colorResource(id = R.color.statements_background))
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .padding(16.dp)
        ) {

            // When present, the warning is always the first row. It also hides the
            // missing-statements link further down.
            if (showPdfUnavailableWarning) {
                item {
                    PdfWarningMessageView()
                }
            }

            // With an empty map, neither the year rows nor the load-older link appear, even when
            // showLoadMoreText is true.
            if (sortListByDate.isNotEmpty()) {
                // Rows follow the map's iteration order, so the caller decides the order of
                // groups. For example, the preview's mapOf keeps insertion order and shows "New"
                // before "2022". Items are added without keys.
                sortListByDate.forEach {
                    item {
                        // The tapped statement is forwarded to the caller unchanged.
                        StatementExpandableYearView(
                            year = it.key,
                            list = it.value,
                            openStatementPdfActionClick = { statement -> openStatementActionClick(statement) }
                        )
                    }
                }

                if (showLoadMoreText) {
                    item {
                        Text(
                            text = stringResource(R.string.load_older_statements),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(20.dp)
                                .clickable(onClickLabel = "view") {
                                    // Shows the spinner straight away rather than waiting for the
                                    // caller to pass a new isLoading.
                                    showLoadingProgress = true
                                    // Fetching is left to the caller. When the caller later passes
                                    // a different isLoading, the remember key resets the spinner
                                    // flag to that value.
                                    onShowLoadStatementClick()
                                }
                                .testTag("StatementsScreen.load_older_statements.text"),
                            color = colorResource(id = R.color.statements_link),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center,
                            fontSize = 17.sp,
                            lineHeight = 22.sp,
                        )
                    }
                }
            }

            // Unlike the load-older link, this link does not need any groups. It shows only when
            // its flag is true and the load-older link, a refresh and the PDF warning are all
            // absent. For example, showMissingStatementsText true with the other three false shows
            // it, and turning any one of them on hides it.
            if (showMissingStatementsText && !showLoadMoreText && !isRefreshing && !showPdfUnavailableWarning) {
                item {
                    Text(
                        text = stringResource(R.string.missing_statements),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp)
                            .clickable(onClickLabel = "view") {
                                // Clears any spinner left over from a load-older click before the
                                // dialog opens. The dialog itself is drawn outside the list.
                                showLoadingProgress = false
                                showMissingStatementsDialog = true
                                sendMissingStatementClickFbEvent()
                            }
                            .testTag("StatementsScreen.missing_statements.text"),
                        color = colorResource(id = R.color.statements_link),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        fontSize = 17.sp,
                        lineHeight = 22.sp,
                    )
                }
            }

            // Comes after both links, so the pill appears below the last visible link.
            if (showLoadingProgress) {
                item {
                    Box(
                        modifier = Modifier.fillMaxWidth()
                    ) {
                        // The Button works only as a styled pill and its onClick is empty.
                        // buttonColors takes the background colour first and the content colour
                        // second, so the second colour tints the label and pill content.
                        Button(
                            modifier = Modifier
                                .align(Alignment.Center)
                                .padding(16.dp),
                            onClick = { },
                            elevation = ButtonDefaults.elevation(0.dp, 0.dp),
                            shape = RoundedCornerShape(30.dp),
                            colors = ButtonDefaults.buttonColors(
                                colorResource(id = R.color.statements_background),
                                colorResource(id = R.color.statements_group_border_color_start)
                            )
                        ) {
                            // The 8dp end padding sits inside the 30dp size, which leaves a gap
                            // between the spinner and the label.
                            CircularProgressIndicator(
                                modifier = Modifier
                                    .size(30.dp)
                                    .padding(end = 8.dp),
                                color = colorResource(id = R.color.statements_indicator),
                            )
                            Text(
                                text = stringResource(R.string.loading_statements),
                                fontSize = 15.sp,
                                lineHeight = 18.sp,
                                fontWeight = FontWeight.Bold
                            )
                        }
                    }
                }
            }

            // Shown regardless of whether there are any groups or links.
            if (isArchivedError) {
                item {
                    Text(
                        text = stringResource(R.string.archived_error),
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(20.dp),
                        color = colorResource(id = R.color.statements_error),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Center,
                        fontSize = 17.sp,
                        lineHeight = 18.sp,
                    )
                    // Runs whenever this item is composed, so the spinner flag is turned off while
                    // the archived-error row is in view, even if the caller still passes isLoading
                    // true.
                    showLoadingProgress = false
                }
            }
        }

        // Drawn after the list in the same Box, so it sits above the rows.
        PullRefreshIndicator(
            refreshing = isRefreshing,
            state = state,
            modifier = Modifier.align(Alignment.TopCenter),
            contentColor = colorResource(id = R.color.statements_indicator)
        )
    }

    // Controlled only by the local flag, so the dialog survives recompositions until the user
    // dismisses it.
    if (showMissingStatementsDialog) {
        // The message template receives 0.0 run through formatCurrency with an argument of 0. The
        // amount is fixed here and never taken from the statements data.
        ErrorDialog(
            title = stringResource(R.string.missing_statements),
            body = stringResource(
                R.string.missing_statements_message,
                0.0.formatCurrency(0)
            ),
            onDismiss = { showMissingStatementsDialog = false })
    }
}

/**
 * Passes two groups, "New" and "2022", with one statement each. Every flag is false, so only the
 * two year rows render, with no links, pill or error row.
 */
@Preview
@Composable
fun previewStatementsScreen() {
    StatementsScreen(
        sortListByDate = mapOf(
            "New" to listOf(
                StatementsUiModel(
                    order = 1,
                    statementMonth = "August",
                    statementYear = "2022",
                    statementDateInfo = StatementDateInfo(
                        statementDate = StatementDate(
                            statementId = "2022-08-12",
                            occurrenceId = "00",
                            startDate = "2022-07-13T00:00:00+00:00",
                            statementDate = "2022-08-12T00:00:00+00:00",
                        )
                    ),
                    archivedStatementsModel = null
                )
            ),
            "2022" to listOf(
                StatementsUiModel(
                    order = 1,
                    statementMonth = "July",
                    statementYear = "2022",
                    statementDateInfo = StatementDateInfo(
                        statementDate = StatementDate(
                            statementId = "2022-07-12",
                            occurrenceId = "01",
                            startDate = "2022-06-11T00:00:00+00:00",
                            statementDate = "2022-07-12T00:00:00+00:00",
                        )
                    ),
                    archivedStatementsModel = null
                )
            )
        ),
        openStatementActionClick = {},
        onRefresh = {},
        isRefreshing = false,
        isLoading = false,
        onShowLoadStatementClick = {},
        shouldShowMissingStatementsDialog = false,
        showPdfUnavailableWarning = false,
        showLoadMoreText = false,
        isArchivedError = false,
        sendMissingStatementClickFbEvent = {}
    )
}
