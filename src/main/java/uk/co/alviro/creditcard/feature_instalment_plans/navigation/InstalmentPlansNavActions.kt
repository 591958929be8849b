/*
 * Wraps a NavHostController with one method per instalment-plan screen, building each route from
 * ScreenRoute. The empty, error and list screens also reset the back stack.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import androidx.navigation.NavHostController
import navigation2.ScreenRoute

class InstalmentPlansNavActions(private val navController: NavHostController) {

    fun navigateToConfirmScreen(id: String) = navController.navigate(ScreenRoute.ConfirmScreen(id).toPath())

    fun navigateToLoadingScreen() = navController.navigate(ScreenRoute.DetailScreen.route)

    /**
     * popUpTo the graph's start destination with inclusive = true removes every entry up to and
     * including the start. As a result, Back from this screen does not return to earlier plan
     * screens.
     */
    fun navigateToEmptyScreen() = navController.navigate(ScreenRoute.EmptyScreen.route) {
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }

    fun navigateToErrorScreen() = navController.navigate(ScreenRoute.ErrorScreen.route) {
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }

    fun navigateToListScreen() = navController.navigate(ScreenRoute.ListScreen.route) {
        popUpTo(navController.graph.startDestinationId) { inclusive = true }
    }

    fun navigateToStatusScreen(planCanceled: Boolean) = navController.navigate(ScreenRoute.StatusScreen(planCanceled).toPath())
}
