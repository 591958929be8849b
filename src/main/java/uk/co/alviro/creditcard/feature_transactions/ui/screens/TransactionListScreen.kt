/*
 * Builds the transaction list screen from two LiveData streams on the view model. The screen state
 * decides what fills the box, and the loading flag drives pull-to-refresh. A Success state shows
 * the list, an empty state shows a centred message, and an error state shows a dialog whose
 * buttons call back into the view model. Any other state, including the initial null before the
 * first emission, draws nothing. The refresh indicator is declared after the content, so it is
 * drawn on top at the top centre.
 */
package uk.co.alviro.creditcard.feature_transactions.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign

import typography.TextStyles

import uk.co.alviro.creditcard.feature_transactions.ColorResources
import uk.co.alviro.creditcard.feature_transactions.StringResources
import uk.co.alviro.creditcard.feature_transactions.TransactionsListComposeViewModel
import uk.co.alviro.creditcard.feature_transactions.ui.composable.transactions.TransactionsList
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun TransactionListScreen(viewModel: TransactionsListComposeViewModel) {
    // observeAsState is given no initial value, so this is null until the LiveData emits, and the
    // when then falls to its empty else branch.
    val screenState by viewModel.screenState.observeAsState()
    // A null loading value counts as not refreshing for the pull state and also hides the
    // indicator below.
    val isRefreshing by viewModel.loading.observeAsState()
    // A pull gesture only calls retryLoad; whether the spinner shows comes from the loading value
    // alone.
    val refreshState = rememberPullRefreshState(
        refreshing = isRefreshing ?: false,
        onRefresh = { viewModel.retryLoad() }
    )

    // pullRefresh is attached to the outer Box, so the pull gesture is available in every state,
    // including the empty and error states.
    Box(
        modifier = Modifier
            .pullRefresh(state = refreshState)
            .background(colorResource(id = ColorResources.screenBackground)),
        content = {
            when (screenState) {
                is TransactionsListComposeViewModel.ScreenState.Success -> {
                    // The cast is needed because screenState is a delegated property, which Kotlin
                    // cannot smart-cast.
                    TransactionsList(viewModel, (screenState as TransactionsListComposeViewModel.ScreenState.Success).list)
                }

                is TransactionsListComposeViewModel.ScreenState.EmptyTransactionsScreen -> {
                    Text(
                        modifier = Modifier.align(Alignment.Center),
                        text = (screenState as TransactionsListComposeViewModel.ScreenState.EmptyTransactionsScreen).errorMsg,
                        color = colorResource(id = ColorResources.emptyStateText),
                        textAlign = TextAlign.Center,
                        style = TextStyles.captionStyle
                    )
                }

                is TransactionsListComposeViewModel.ScreenState.ErrorState -> {
                    // Confirming reloads unstatemented transactions and dismissing checks the card
                    // status. The dialog stays on screen for as long as the state remains
                    // ErrorState.
                    CustomDialog(
                        title = stringResource(id = StringResources.errorDialogTitle),
                        body = stringResource(id = StringResources.errorDialogMessage),
                        confirmButtonText = stringResource(id = StringResources.errorDialogButton),
                        onConfirm = viewModel::getUnStatementedTransactions,
                        onDismiss = viewModel::checkCardStatus
                    )
                }

                else -> {
                }
            }
            isRefreshing?.let {
                // The testTag lets UI tests find the indicator, and scale true makes it grow and
                // shrink with the pull.
                PullRefreshIndicator(
                    refreshing = it,
                    state = refreshState,
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .testTag("pullToRefresh"),
                    contentColor = colorResource(
                        id = ColorResources.refreshIndicator
                    ),
                    scale = true
                )
            }
        },
    )
}
