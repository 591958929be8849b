/*
 * Builds the navigation graph for the instalment plans flow. A NavHost starts on the plan list and
 * also holds detail, cancel confirmation, cancel status, empty and error destinations, and every
 * one of them shares a single InstalmentPlanViewModel. Screens send user actions straight to view
 * model methods. The detail, confirmation and status screens slide in from the start edge over 300
 * ms. After the host, ScreenNavigation gets the same navActions and view model, and
 * getInstalmentPlans runs whenever SetUpNavGraph composes. Exits from the flow use the hosting
 * Activity.
 */
package uk.co.alviro.creditcard.feature_instalment_plans.navigation

import android.app.Activity
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import navigation2.PlanListState
import navigation2.ScreenRoute.ConfirmScreen
import navigation2.ScreenRoute.DetailScreen
import navigation2.ScreenRoute.EmptyScreen
import navigation2.ScreenRoute.ErrorScreen
import navigation2.ScreenRoute.ListScreen
import navigation2.ScreenRoute.StatusScreen
import uk.co.alviro.creditcard.feature_instalment_plans.InstalmentPlanViewModel
import uk.co.alviro.creditcard.feature_instalment_plans.Strings
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanCancelRequestStatusScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanCancelSummaryScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanDetailScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.InstalmentPlanListScreen
import uk.co.alviro.creditcard.feature_instalment_plans.ui.screens.NoInstalmentPlanScreen
import uk.co.alviro.library_compose_widgets.composables.dialogs.CustomDialog

//Instalment Plans flow navigation host
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SetUpNavGraph(
    viewModel: InstalmentPlanViewModel = hiltViewModel(),
    navHostController: NavHostController = rememberNavController(),
    navActions: InstalmentPlansNavActions = remember(navHostController) {
        // Keyed on navHostController, so a new InstalmentPlansNavActions is built only when a
        // different controller instance is passed in, not on every recomposition.
        InstalmentPlansNavActions(navHostController)
    },
) {
    // The cast is a precondition: this composable must be hosted where LocalContext is an Activity
    // itself, otherwise it throws ClassCastException. The activity is passed to
    // navigateToConfiguredScreen and finishAndGoHome.
    val activity = LocalContext.current as Activity
    // The back stack always starts at the list route. The other destinations are reached through
    // navHostController, which this host shares with navActions.
    NavHost(
        navController = navHostController,
        startDestination = ListScreen.route,
    ) {
        // Before LiveData emits, uiState is null. Only PlanListSuccess supplies its map, and every
        // other state, null included, yields an empty map. isIdle is true only for IdleState.
        composable(ListScreen.route, content = {

            // Observe `uiState` plan list from the ViewModel
            val uiState by viewModel.planListState.observeAsState()
            val instalmentPlans = (uiState as? PlanListState.PlanListSuccess)?.map ?: mapOf()
            val isIdleState = uiState is PlanListState.IdleState

            InstalmentPlanListScreen(
                planList = instalmentPlans,
                isIdle = isIdleState,
                onPlanClick = viewModel::openDetailedInstalmentPlanScreenClick,
                onFaqsClickAction = { viewModel.navigateToConfiguredScreen(activity) }
            )
        })

        // This route takes no argument. The plan shown is whatever viewModel.currentSelectedPlan holds
        // when this entry composes.
        composable(
            route = DetailScreen.route,
            enterTransition = { screenEnterTransition() }) { backStackEntry ->
            viewModel.currentSelectedPlan.also {
                // The toolbar back action and the system back handler below both call
                // getInstalmentPlans, so leaving the detail screen reloads the list instead of
                // only popping this entry.
                InstalmentPlanDetailScreen(
                    instalmentPlan = it,
                    onFaqsClickAction = { viewModel.navigateToConfiguredScreen(activity) },
                    onBackAction = viewModel::getInstalmentPlans,
                    onCancelPlanClick = viewModel::onCancelPlanBtnClick
                )

                // Handle the back button event
                BackHandler(enabled = true) {
                    // Because this handler is enabled, the default pop on system back is replaced
                    // by this reload call.
                    viewModel.getInstalmentPlans()
                }
            }
        }

        // cancel plan summary confirmation screen
        composable(
            route = ConfirmScreen().route,
            arguments = listOf(
                navArgument("id") {
                    // The confirmation route needs a string "id". If the id is missing or blank,
                    // for example "  ", the entry composes nothing. In that case no BackHandler is
                    // registered either, so system back falls back to the default pop.
                    type = NavType.StringType
                },
            ),
            enterTransition = { screenEnterTransition() }) { backStackEntry ->
            backStackEntry.arguments?.getString("id")
                ?.takeIf { id -> id.isNotBlank() }
                ?.also { data ->
                    InstalmentPlanCancelSummaryScreen(
                        onConfirmBtnClick = viewModel::cancelInstalmentPlan,
                        cancelPlan = data,
                        onBackPressClick = viewModel::getInstalmentPlans
                    )
                    // Handle the back button event
                    BackHandler(enabled = true) {
                        // Same as on the detail screen: system back reloads the plan list instead
                        // of popping the confirmation entry.
                        viewModel.getInstalmentPlans()
                    }
                }
        }

        // status screen
        composable(
            route = StatusScreen().route,
            arguments = listOf(
                navArgument("status") {
                    // If the arguments bundle is missing, the ?: false fallback applies, so the
                    // screen shows the not-cancelled result. If the bundle exists but has no
                    // "status" key, getBoolean's default of false gives the same result.
                    type = NavType.BoolType
                },
            ),
            enterTransition = { screenEnterTransition() }) { backStackEntry ->
            InstalmentPlanCancelRequestStatusScreen(
                isPlanCancelledSuccessfully = backStackEntry.arguments?.getBoolean("status", false) ?: false,
                onFinishClick = viewModel::getInstalmentPlans,
                onSkipForNowClick = { viewModel.finishAndGoHome(activity) }
            )

            // Handle the back button event
            BackHandler(enabled = true) {
                // System back on the status screen behaves like onFinishClick and reloads the plan
                // list.
                viewModel.getInstalmentPlans()
            }
        }
        // This destination registers no BackHandler, so system back keeps the NavHost default
        // here.
        composable(EmptyScreen.route) {
            // The screen's only callback leaves the flow through finishAndGoHome.
            NoInstalmentPlanScreen {
                // The activity captured above is handed over so the view model can finish it.
                viewModel.finishAndGoHome(activity)
            }
        }

        // error screen
        composable(ErrorScreen.route) {
            // Dismissing the dialog reloads the plan list. Confirming it calls
            // finishAndGoHome with the activity.
            CustomDialog(
                title = stringResource(Strings.errorDialogTitle),
                body = stringResource(Strings.errorDialogMessage),
                confirmButtonText = stringResource(Strings.errorDialogButton),
                confirmButtonColor = Color.Black,
                dismissButtonColor = Color.Black,
                onDismiss = viewModel::getInstalmentPlans,
                onConfirm = {
                    viewModel.finishAndGoHome(activity)
                }
            )
        }
    }

    // Called after NavHost in the same composition, with the same navActions and view model
    // instances that the destinations use.
    ScreenNavigation(navActions, viewModel)

    // This call sits directly in the composable body, not inside an effect, so it runs on the
    // first composition and again on every recomposition of SetUpNavGraph.
    viewModel.getInstalmentPlans()
}


// enter transition of the detail, cancel summary and status screens
@OptIn(ExperimentalAnimationApi::class)
private fun AnimatedContentTransitionScope<NavBackStackEntry>.screenEnterTransition() =
    slideIntoContainer(
        towards = AnimatedContentTransitionScope.SlideDirection.Start,
        animationSpec = tween(
            300
        ),
    )
