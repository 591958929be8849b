/*
 * Hosts the navigation graph for an offer opt-in flow, starting on the status check route. Each
 * screen gets lambdas that move the shared controller to the next route, and most of them call
 * clearStateAction first. The current route is read from the back stack as observable state and
 * drives a keyed effect that reports screen names through logScreen. Details and the terms screen
 * link to each other, passing a boolean path segment that tells Details whether it was reached
 * from terms.
 */
package uk.co.alviro.creditcard.syrebex.composables.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.navigation.NavType
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.currentBackStackEntryAsState
import androidx.navigation.compose.rememberNavController
import androidx.navigation.navArgument
import torrotra.TorroTraScreenState
import uk.co.alviro.creditcard.syrebex.composables.activeOfferScreen
import uk.co.alviro.creditcard.syrebex.composables.checkTorroTraStatusScreen
import uk.co.alviro.creditcard.syrebex.composables.DetailsScreen
import uk.co.alviro.creditcard.syrebex.composables.ErrorScreen
import uk.co.alviro.creditcard.syrebex.composables.InvalidOfferScreen
import uk.co.alviro.creditcard.syrebex.composables.OptInPending
import uk.co.alviro.creditcard.syrebex.composables.TermsAndConditionsScreen

@Composable
fun TorroTraNavHost(
    state: TorroTraScreenState,
    loadStatusAction: () -> Unit,
    clearStateAction: () -> Unit,
    dismissAction: () -> Unit,
    optInAction: () -> Unit,
    openWebView: (String, String) -> Unit,
    logScreen: (String) -> Unit
) {
    val navController = rememberNavController()

    val currentBackStackEntry by navController.currentBackStackEntryAsState()

    // derivedStateOf lets readers react only when the route string changes, not on every back
    // stack update. Before any entry exists, the route falls back to Check's route, which the log
    // effect ignores.
    val currentRoute by remember {
        derivedStateOf {
            currentBackStackEntry?.destination?.route ?: TorroTraRoutes.Check.route
        }
    }

    // This runs as an effect keyed on the route, so logScreen fires only when the route changes,
    // not on every recomposition. Check and the parameterised Details route match no branch,
    // so they are not logged here.
    LaunchedEffect(currentRoute) {
        when (currentRoute) {
            TorroTraRoutes.TermsAndConditions.route -> {
                logScreen("TorroTra_TandC")
            }
            TorroTraRoutes.OptInFailure.route -> {
                logScreen("TorroTra_OptInFailure")
            }
            TorroTraRoutes.Success.route -> {
                logScreen("TorroTra_Success")
            }
            TorroTraRoutes.Invalid.route -> {
                logScreen("TorroTra_Invalid")
            }
            TorroTraRoutes.Active.route -> {
                logScreen("TorroTra_Active")
            }
        }
    }

    NavHost(navController = navController, startDestination = TorroTraRoutes.Check.route) {

        composable(TorroTraRoutes.Check.route) {
            // The five lambdas are passed by position, so their order must match the screen's
            // parameters: Details, Invalid, Success, Active, then OptInFailure. Each calls
            // clearStateAction before navigating.
            checkTorroTraStatusScreen(
                state,
                loadStatusAction,
                {
                    clearStateAction()
                    // The Details route requires its boolean segment. Here false marks arrival
                    // from the status check rather than from terms.
                    navController.navigate("${TorroTraRoutes.Details.route}/false")
                },
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.Invalid.route)
                },
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.Success.route)
                },
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.Active.route)
                },
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.OptInFailure.route)
                }
            )
        }

        // The route template and navArgument must both use the same returnedFromTCs name, or the
        // argument will not be parsed into the bundle.
        composable(
            route = TorroTraRoutes.Details.route + "/{returnedFromTCs}",
            arguments = listOf(navArgument("returnedFromTCs") { type = NavType.BoolType })
        ) {
            // BoolType parses the path segment into a boolean. The elvis fallback only covers a
            // missing arguments bundle.
            val returnedFromTCs = it.arguments?.getBoolean("returnedFromTCs") ?: false
            DetailsScreen(
                {
                    navController.navigate(TorroTraRoutes.TermsAndConditions.route)
                },
                dismissAction,
                returnedFromTCs,
                logScreen
            )
        }

        composable(TorroTraRoutes.TermsAndConditions.route) {
            // The lambdas here are also positional: back to Details, then opt-in, then success,
            // then failure. Only the last two clear state.
            TermsAndConditionsScreen(
                state,
                {
                    // navigate pushes a new Details entry on top of terms instead of popping back.
                    // Each round trip between the two screens therefore deepens the back stack.
                    navController.navigate("${TorroTraRoutes.Details.route}/true")
                },
                optInAction,
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.Success.route)
                },
                {
                    clearStateAction()
                    navController.navigate(TorroTraRoutes.OptInFailure.route)
                }
            )
        }

        // The remaining screens receive only dismissAction (Invalid also gets openWebView).
        // Nothing in this graph navigates onward from them.
        composable(TorroTraRoutes.OptInFailure.route) {
            ErrorScreen(dismissAction)
        }

        composable(TorroTraRoutes.Success.route) {
            OptInPending(dismissAction)
        }
        composable(TorroTraRoutes.Invalid.route) {
            InvalidOfferScreen(
                dismissAction,
                openWebView
            )
        }
        composable(TorroTraRoutes.Active.route) {
            activeOfferScreen(dismissAction)
        }

    }
}
