package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel.RewardsState

/**
 * Controller driving the navigation events.
 */

@Composable
fun ScreenNavigation(
    actions: WPNavigationActions,
    viewModel: GaldaLioViewModel,
) {
    // Observes the view model state and navigates to the matching screen
    val currentState by viewModel.state.observeAsState()
    // Before the LiveData emits, the state is null and no branch matches, so nothing navigates.
    // This runs only when the state changes, not on each recomposition.
    LaunchedEffect(currentState) {
        when {
            currentState == RewardsState.Welcome -> {
                actions.navigateToWelcome()
            }
            currentState == RewardsState.WelcomeUserScreen -> {
                actions.navigateToWelcomeUserScreen()
            }
            currentState == RewardsState.SelectSetUpAccount -> {
                actions.navigateToSelectSetUpAccount()
            }
            currentState == RewardsState.SetUpAccountSuccess -> {
                actions.navigateToSetUpAccountSuccess()
            }
        }
    }

}
