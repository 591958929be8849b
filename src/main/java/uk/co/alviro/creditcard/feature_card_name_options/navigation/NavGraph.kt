/*
 * Builds the card-name flow as a Compose navigation graph with three destinations: an edit screen,
 * which is the start destination, a confirm screen and a status screen. The edit and confirm
 * screens take their content from viewModel.getNameOptionsData(). The confirm and status screens
 * take their inputs from route arguments. The callbacks that move between screens are built from
 * the view model or the optional host activity. ScreenNavigation runs alongside the NavHost with
 * the same navigator, so navigation it triggers drives this host.
 */
package uk.co.alviro.creditcard.feature_card_name_options.navigation

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument

import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController

import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.DrawableResources
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaConfirmScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaEditScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaStatusScreen

/**
 * The default navActions is remembered with navHostController as its key, so passing a different
 * controller builds a new navigator bound to that controller.
 */
@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SetUpNavGraph(
    viewModel: ObleZaModel,
    navHostController: NavHostController = rememberNavController(),
    navActions: ObleZaNavigator = remember(navHostController) { ObleZaNavigator(navHostController) }
) {
    val context = LocalContext.current
    // Safe cast: this is null when the host is not a ObleZaActivity, and the status
    // callbacks and ScreenNavigation then receive null.
    val obleZaActivity = context as? ObleZaActivity
    NavHost(
        navController = navHostController,
        startDestination = ObleZaModel.ScreenRoute.EditScreen.getRoute()
    ) {
        // The data object is read again on each recomposition; a missing card image falls back to
        // DrawableResources.default, and a missing text colour falls back to black as an Int
        // colour.
        composable(ObleZaModel.ScreenRoute.EditScreen.getRoute()) {
            ObleZaEditScreen(
                suggestionList = viewModel.getNameOptionsData().options,
                onCancelClick = editCallback(viewModel),
                onConfirmClick = showConfirmCallback(viewModel),
                title = viewModel.getNameOptionsData().title,
                showTitle = viewModel.getNameOptionsData().shouldShowTitle,
                preSelectedOptions = viewModel.getNameOptionsData().selectedOption,
                csAddress = viewModel.getNameOptionsData().customServiceAddress,
                idRes = viewModel.getNameOptionsData().cardImageId ?: DrawableResources.default,
                nameTextColor = viewModel.getNameOptionsData().textColor ?: Color.BLACK,
                brandName = viewModel.getBuildFlavour()
            )
            // Because enabled is true, system back on this screen always runs backHandlerCallback
            // instead of the default pop.
            BackHandler(true) { backHandlerCallback(viewModel) }
        }
        composable(
            route = ObleZaModel.ScreenRoute.ConfirmScreen().getRoute(),
            arguments = listOf(
                navArgument("key") { type = NavType.StringType },
                navArgument("name") { type = NavType.StringType },
                navArgument("title") {
                    // With no default value, key and name must be supplied when navigating, while
                    // title may be left out.
                    type = NavType.StringType
                    // An omitted title arrives as this empty string.
                    defaultValue = ""
                }
            ),
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(300)
                )
            },
        ) { entry ->
            val key = (entry.arguments?.getString("key")
                ?.let { NameOptionKey.valueOf(it) }) ?: NameOptionKey.UNKNOWN
            // A missing name or title becomes an empty string, which keeps the later string
            // building free of null.
            val name = entry.arguments?.getString("name").orEmpty()
            val title = entry.arguments?.getString("title").orEmpty()

            // The heading joins title and name and then trims it, so title "" and name "Jo" gives
            // " Jo", shown as "Jo". isLoading treats a null statusVisible value as false.
            ObleZaConfirmScreen(
                title = "$title $name".trim(),
                cancelCallback = confirmCallback(viewModel),
                onOptionSelected = confirmSaveCallback(viewModel, key, name, title),
                cardArt = viewModel.getNameOptionsData().cardImageId ?: DrawableResources.default,
                textColor = viewModel.getNameOptionsData().textColor ?: Color.BLACK,
                isLoading = viewModel.statusVisible.value ?: false,
                buildFlavor = viewModel.getBuildFlavour()
            )

            // Back here pops to the previous entry in the stack instead of running the view-model
            // callback used on the edit screen.
            BackHandler(true) {
                navHostController.navigateUp()
            }
        }
        composable(
            route = ObleZaModel.ScreenRoute.StatusScreen().getRoute(),
            arguments = listOf(
                navArgument("status") { type = NavType.BoolType }
            ),
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentTransitionScope.SlideDirection.Start,
                    animationSpec = tween(300)
                )
            }
        ) { entry ->
            val status = entry.arguments?.getBoolean("status") ?: false
            // A missing status argument is read as false, so the screen then shows the non-success
            // state.
            ObleZaStatusScreen(
                onCancelClick = statusCallback(activity = obleZaActivity),
                isSuccess = status
            )
            // Back here hands control to backCallback with the activity, which may be null.
            BackHandler(true) {
                backCallback(activity = obleZaActivity)
            }
        }
    }
    // This runs after NavHost in the same composition and shares the remembered navigator and view
    // model with it.
    ScreenNavigation(obleZaActivity,navActions,viewModel)

}
