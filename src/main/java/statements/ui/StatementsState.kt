/*
 * Each screen state is one sealed subtype, so a when over StatementsState can cover every case
 * without an else branch.
 */
package statements.ui

import uk.co.alviro.creditcard.feature_statements.ui.model.StatementsUiModel

/**
 * UI state for the statement screen.
 */
sealed interface StatementsState {
    object Loading : StatementsState

    object OnError : StatementsState

    object OnEmpty : StatementsState

    object OnFailure : StatementsState

    /**
     * Holds statement UI models grouped under string keys.
     */
    data class OnSuccessStatementList(
        val map: Map<String, List<StatementsUiModel>>,
    ) : StatementsState

    data class OnSuccessStatementOlderList(
        val map: Map<String, List<StatementsUiModel>>,
    ) : StatementsState
}
