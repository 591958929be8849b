/*
 * Wraps a NavHostController so callers can move between the welcome portal's screens by name. Each
 * method navigates to the route that a GaldaLioViewModel.RewardsState object builds through
 * route().
 */
package uk.co.alviro.creditcard.feature_welcome_portal.ui.navigation

import androidx.navigation.NavHostController
import uk.co.alviro.creditcard.feature_welcome_portal.GaldaLioViewModel

class WPNavigationActions(
    private val navController: NavHostController,
) {

    /**
     * NavigationActions
     */
    fun navigateToWelcome() {
        // This call sets no launchSingleTop, so each call pushes another Welcome entry even when
        // Welcome is already on top.
        navController.navigate(route = GaldaLioViewModel.RewardsState.Welcome.route())
    }

    fun navigateToSelectSetUpAccount() {
       navController.navigate(route = GaldaLioViewModel.RewardsState.SelectSetUpAccount.route()) {
            launchSingleTop = true
        }
    }

    fun navigateToSetUpAccountSuccess() {
        navController.navigate(route = GaldaLioViewModel.RewardsState.SetUpAccountSuccess.route()) {
            launchSingleTop = true
        }
    }

    fun navigateToWelcomeUserScreen() {
       navController.navigate(route = GaldaLioViewModel.RewardsState.WelcomeUserScreen.route()) {
           launchSingleTop = true
       }
    }
}
