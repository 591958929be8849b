/*
 * Shows the welcome portal flow as a navigation host whose four routes come from RewardsState, and
 * each route renders one screen with the shared view model. The host does not choose screens by
 * itself. ScreenNavigation, composed next to it, observes the view model state and navigates
 * through navActions, which wraps the same controller. Navigation therefore follows changes in the
 * view model state.
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.accompanist.pager.ExperimentalPagerApi
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel.RewardsState
import uk.co.alviro.creditcard.feature_welcome_portal.ui.composables.ShowErrorDialog
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.SetUpComplete
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.StageOneVerifyUserDetails
import uk.co.alviro.creditcard.feature_welcome_portal.ui.screens.StageTwoSetUpAccount
import uk.co.alviro.library_compose_widgets.composables.loading.FullScreenLoadingSpinner

/**
 * navActions is remembered per controller, so passing a different controller also builds new
 * actions bound to it. The start destination defaults to the Welcome route.
 */
@ExperimentalAnimationApi
@OptIn(ExperimentalPagerApi::class)
@Composable
fun SetUpNavGraph(
    viewModel: GaldaLioViewModel,
    onAddToGPayAction: () -> Unit,
    navHostController: NavHostController = rememberNavController(),
    navActions: WPNavigationActions = remember(navHostController) { WPNavigationActions(navHostController) },
    startDestination: String = RewardsState.Welcome.route()
) {
    NavHost(
        navController = navHostController,
        startDestination = startDestination
    ) {
        composable(RewardsState.Welcome.route()) {
            // The Welcome route shows a full-screen spinner, with an error dialog drawn over it
            // whenever the view model reports an error resource.
            FullScreenLoadingSpinner()

            // A zero resource id means there is no error to show
            val errorMessage = viewModel.getErrorMessageRes()
            if (errorMessage != 0) {
                ShowErrorDialog(errorMessage, viewModel::removeErrorNotification)
            }
        }

        composable(RewardsState.WelcomeUserScreen.route()) {
            StageOneVerifyUserDetails(viewModel = viewModel)
        }

        // Only this route sets an enter transition, sliding in from the left over 500 ms. The
        // other routes use the NavHost defaults.
        composable(
            route = RewardsState.SelectSetUpAccount.route(),
            enterTransition = { slideIntoContainer(AnimatedContentTransitionScope.SlideDirection.Left, tween(500)) }
        ) {
            StageTwoSetUpAccount(viewModel = viewModel, onAddToGPayAction = onAddToGPayAction)
        }

        composable(RewardsState.SetUpAccountSuccess.route()) {
            SetUpComplete(onContinueClick = viewModel::finishGaldaLio)
        }

    }

    ScreenNavigation(navActions, viewModel)
}
