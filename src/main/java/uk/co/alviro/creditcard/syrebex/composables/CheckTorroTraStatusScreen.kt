package uk.co.alviro.creditcard.syrebex.composables

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import torrotra.TorroTraScreenState
import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

/**
 * Loads the offer status once and moves on to the screen that matches it: an available offer to
 * the details, an initiated opt-in to the pending screen, an accepted one to the active screen.
 * A failed load (UNKNOWN with an error) goes to the failure screen.
 */
@Composable
fun checkTorroTraStatusScreen(
    state: TorroTraScreenState,
    loadStatusAction: () -> Unit,
    availableAction: () -> Unit,
    invalidAction: () -> Unit,
    initiatedAction: () -> Unit,
    acceptedAction: () -> Unit,
    failureAction: () -> Unit
) {
    LaunchedEffect(Unit) { loadStatusAction() }

    if (state.loading) {
        FullScreenLoadingSpinner()
        return
    }
    LaunchedEffect(state.status, state.error) {
        when (state.status) {
            TorroTraStatus.AVAILABLE -> availableAction()
            TorroTraStatus.INVALID -> invalidAction()
            TorroTraStatus.INITIATED -> initiatedAction()
            TorroTraStatus.ACCEPTED -> acceptedAction()
            TorroTraStatus.UNKNOWN -> if (state.error != null) failureAction()
            TorroTraStatus.INITIALISED -> Unit
        }
    }
}
