/*
 * Chooses the statements content from the state that StatementsViewModel publishes. observeAsState
 * supplies Loading until the LiveData emits. Both success states render the same list. Error and
 * empty share the plain no-statement screen, while failure gets a retry. StatementsList wires the
 * view model's flags and callbacks into StatementsScreen.
 */
package uk.co.alviro.creditcard.feature_statements.ui.screens

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import statements.ui.StatementsState
import uk.co.alviro.creditcard.feature_statements.StatementsViewModel
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

/**
 * Statements tab content: follows StatementsViewModel.uiState and shows the spinner, the grouped
 * statements list, or the no-statement / error screen.
 */
@Composable
fun MainScreen(viewModel: StatementsViewModel) {
    val state by viewModel.uiState.observeAsState(StatementsState.Loading)
    // Copying the value into a local val enables the smart casts below; the delegated state
    // property cannot be smart-cast.
    when (val current = state) {
        StatementsState.Loading -> FullScreenLoadingSpinner()
        is StatementsState.OnSuccessStatementList -> StatementsList(viewModel, current.map)
        is StatementsState.OnSuccessStatementOlderList -> StatementsList(viewModel, current.map)
        // OnError and OnEmpty show the same screen and offer no retry.
        StatementsState.OnError, StatementsState.OnEmpty -> NoStatementScreen(showNoStatementScreen = true)
        // Only OnFailure passes a retry action, which reloads the statement dates.
        StatementsState.OnFailure -> NoStatementScreen(
            showNoStatementScreen = false,
            onErrorPositiveButton = viewModel::loadStatementDates,
        )
    }
}

@Composable
private fun StatementsList(
    viewModel: StatementsViewModel,
    map: Map<String, List<uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel>>,
) {
    // The boolean flags are read from the view model each time this function composes, not
    // observed separately.
    StatementsScreen(
        sortListByDate = map,
        openStatementActionClick = viewModel::onStatementClick,
        onRefresh = viewModel::loadStatementDates,
        isRefreshing = viewModel.isLoadingState(),
        isLoading = viewModel.isShowLoadingArchive(),
        onShowLoadStatementClick = viewModel::showOlderStatements,
        showLoadMoreText = viewModel.isLoading(),
        isArchivedError = viewModel.isShowError(),
        sendMissingStatementClickFbEvent = viewModel::onMissingStatementLinkClick,
        showMissingStatementsText = viewModel.isShowStatements(),
    )
}
