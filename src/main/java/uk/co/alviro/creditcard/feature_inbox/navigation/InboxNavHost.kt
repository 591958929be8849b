/*
 * Builds the inbox's two-destination navigation graph, giving the message list and the message
 * overview the same InboxViewModel. The list is the start destination. The overview route carries
 * a message id and a provider-health flag as path segments, which are read back from the back
 * stack entry and handed to OverviewScreen.
 */
package uk.co.alviro.creditcard.feature_inbox.navigation

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import uk.co.alviro.creditcard.feature_inbox.composables.MainInboxScreen
import uk.co.alviro.creditcard.feature_inbox.composables.OverviewScreen
import uk.co.alviro.creditcard.feature_inbox.ui.InboxViewModel

@OptIn(ExperimentalMaterialApi::class)
@Composable
fun InboxNavHost(viewModel: InboxViewModel) {
    // The controller is remembered across recompositions and given to both screens so they can
    // navigate within this host.
    val navController = rememberNavController()

    NavHost(
        navController = navController, startDestination = Screen.MessagesListScreen.route
    ) {
        composable(route = Screen.MessagesListScreen.route) {
            MainInboxScreen(navController = navController, viewModel = viewModel)
        }

        // For example, overview_screen/abc/false matches this destination with messageId "abc" and
        // isProviderHealthy false, because the path segments fill the two declared arguments in
        // order.
        composable(
            route = "${Screen.OverviewScreen.route}/{messageId}/{isProviderHealthy}",
            arguments = listOf(navArgument("messageId") { type = NavType.StringType },
                navArgument("isProviderHealthy") { type = NavType.BoolType })
        ) { backStackEntry ->
            val isProviderHealthy = backStackEntry.arguments?.getBoolean("isProviderHealthy") ?: true
            // If the arguments are absent, the provider is treated as healthy and the id is empty.
            // The message id is passed on as messageToOpen.
            val messageId = backStackEntry.arguments?.getString("messageId") ?: ""
            OverviewScreen(
                navController = navController,
                viewModel = viewModel,
                isPDFProviderHealthy = isProviderHealthy,
                messageToOpen = messageId
            )
        }
    }
}
