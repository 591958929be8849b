package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import navigation2.ScreenRoute
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModel

@Composable
fun ScreenNavigation(actions: InstalmentPlansNavActions, viewModel: InstalmentPlanViewModel) {
    val screenState by viewModel.action.observeAsState()
    // This runs only when screenState changes, not on every composition. A null state, before the
    // first value arrives, falls through to else and does not navigate. screenState is delegated,
    // so it cannot be smart cast; the branches cast it explicitly.
    LaunchedEffect(screenState) {
        when (screenState) {
            ScreenRoute.EmptyScreen -> actions.navigateToEmptyScreen()
            ScreenRoute.ErrorScreen -> actions.navigateToErrorScreen()
            ScreenRoute.ListScreen -> actions.navigateToListScreen()
            ScreenRoute.DetailScreen -> actions.navigateToLoadingScreen()
            is ScreenRoute.ConfirmScreen -> actions.navigateToConfirmScreen((screenState as ScreenRoute.ConfirmScreen).id)
            is ScreenRoute.StatusScreen -> actions.navigateToStatusScreen((screenState as ScreenRoute.StatusScreen).isPlanCanceled)
            else -> {}
        }
    }
}
