/*
 * Observes the view model's route and loading LiveData as Compose state and turns each new route
 * into a navigator call. The confirm and status routes navigate only when they carry a non-null
 * option or result. The edit route always navigates, and any other route or null does nothing.
 * While the loading flag is true, an exit dialog is shown. Its exit button finishes the activity,
 * if there is one. Its cancel button clears the flag through the view model, which removes the
 * dialog on the next recomposition.
 */
package uk.co.alviro.creditcard.feature_card_name_options.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.ui.composables.ExitDialog

@Composable
fun ScreenNavigation(
    activity: Activity?,
    actions: ObleZaNavigator,
    viewModel: ObleZaModel
) {
    val uiState = viewModel.uiState.observeAsState()
    val isLoading = viewModel.isLoading.observeAsState()

    // The effect restarts only when the route value changes by equality. A recomposition caused by
    // isLoading does not repeat a navigation, and emitting an equal route again does not navigate
    // again.
    LaunchedEffect(readScreenState(uiState)) {
    when (readScreenState(uiState)) {
        is ObleZaModel.ScreenRoute.ConfirmScreen -> {
            // The cast repeats the check in the when branch because the result of a function call
            // cannot be smart-cast. The local name shadows the outer State.
            val uiState = readScreenState(uiState) as ObleZaModel.ScreenRoute.ConfirmScreen
            uiState.getSelectedOption()?.let { option ->
                actions.navigateToConfirm(
                    selectedOption = option
                )
            }
        }
        ObleZaModel.ScreenRoute.EditScreen -> {
            actions.navigateToFinish()
        }
        is ObleZaModel.ScreenRoute.StatusScreen -> {
            val uiState = readScreenState(uiState) as ObleZaModel.ScreenRoute.StatusScreen
            uiState.getIsSuccess()?.let { isSuccess ->
                actions.navigateToStatus(
                    isSuccess = isSuccess
                )
            }
        }
        else -> Unit
    }
    }

    // The LiveData value is null until something is emitted, so comparing with true treats null as
    // not loading.
    if (readBooleanState(isLoading) == true) {
        ExitDialog(
            onExitClick = { activity?.finish() },
            onCancelClick = { viewModel.setLoading(false) },
        )
    }
}

private fun readScreenState(state: State<ObleZaModel.ScreenRoute?>) = state.value

private fun readBooleanState(state: State<Boolean?>) = state.value
