package uk.co.alviro.creditcard.feature_card_name_options.navigation

import android.graphics.Color
import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.ExperimentalAnimationApi
import androidx.compose.animation.core.tween
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.NavHostController
import androidx.navigation.NavType
import androidx.navigation.navArgument

import com.google.accompanist.navigation.animation.AnimatedNavHost
import com.google.accompanist.navigation.animation.composable
import com.google.accompanist.navigation.animation.rememberAnimatedNavController

import uk.co.alviro.android.dataclasses.NameOptionKey
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaActivity
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel
import uk.co.alviro.creditcard.feature_card_name_options.DrawableResources
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaConfirmScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaEditScreen
import uk.co.alviro.creditcard.feature_card_name_options.ui.ObleZaStatusScreen

@OptIn(ExperimentalAnimationApi::class)
@Composable
fun SetUpNavGraph(
    viewModel: ObleZaModel,
    navHostController: NavHostController = rememberAnimatedNavController(),
    navActions: ObleZaNavigator = remember(navHostController) { ObleZaNavigator(navHostController) }
) {
    val context = LocalContext.current
    // Safe cast: this is null when the host is not a ObleZaActivity, and the status
    // callbacks and ScreenNavigation then receive null.
    val obleZaActivity = context as? ObleZaActivity
    AnimatedNavHost(
        navController = navHostController,
        startDestination = ObleZaModel.ScreenRoute.EditScreen.getRoute()
    ) {
        // Start destination; it takes no arguments.
        composable(ObleZaModel.ScreenRoute.EditScreen.getRoute()) {
            ObleZaEditScreen(
                nameOptions = viewModel.getNameOptionsData().options,
                onOptionSelected = editCallback(viewModel),
                onConfirmSelected = showConfirmCallback(viewModel),
                systemTitle = viewModel.getNameOptionsData().title,
                showInlineTitle = viewModel.getNameOptionsData().shouldShowTitle,
                selected = viewModel.getNameOptionsData().selectedOption,
                customerServiceNumber = viewModel.getNameOptionsData().customServiceAddress,
                cardArt = viewModel.getNameOptionsData().cardImageId ?: DrawableResources.default,
                textColor = viewModel.getNameOptionsData().textColor ?: Color.BLACK,
                buildFlavor = viewModel.getBuildFlavour()
            )
            // Enabled unconditionally, so system back on the edit screen always goes to the view
            // model instead of popping the stack.
            BackHandler(true) { backHandlerCallback(viewModel) }
        }
        composable(
            route = ObleZaModel.ScreenRoute.ConfirmScreen().getRoute(),
            arguments = listOf(
                navArgument("key") { type = NavType.StringType },
                navArgument("name") { type = NavType.StringType },
                navArgument("title") {
                    type = NavType.StringType
                    // The empty default lets a confirm route built without a title still match.
                    defaultValue = ""
                }
            ),
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentScope.SlideDirection.Companion.c(),
                    animationSpec = tween(300)
                )
            },
        ) { entry ->
            val key = (entry.arguments?.getString("key")
                ?.let { NameOptionKey.valueOf(it) }) ?: NameOptionKey.UNKNOWN
            // orEmpty turns a missing argument into "", so name and title are never null past this
            // point.
            val name = entry.arguments?.getString("name").orEmpty()
            val title = entry.arguments?.getString("title").orEmpty()

            // Trimming drops the stray space when title is empty, so title "" with name "A B"
            // shows "A B".
            ObleZaConfirmScreen(
                title = "$title $name".trim(),
                cancelCallback = confirmCallback(viewModel),
                onOptionSelected = confirmSaveCallback(viewModel, key, name, title),
                cardArt = viewModel.getNameOptionsData().cardImageId ?: DrawableResources.default,
                textColor = viewModel.getNameOptionsData().textColor ?: Color.BLACK,
                isLoading = viewModel.statusVisible.value ?: false,
                buildFlavor = viewModel.getBuildFlavour()
            )

            // Always enabled, so system back here never falls through to the activity's default
            // handling.
            BackHandler(true) {
                navHostController.U()
            }
        }
        composable(
            route = ObleZaModel.ScreenRoute.StatusScreen().getRoute(),
            arguments = listOf(
                navArgument("status") { type = NavType.BoolType }
            ),
            enterTransition = {
                slideIntoContainer(
                    towards = AnimatedContentScope.SlideDirection.Companion.c(),
                    animationSpec = tween(300)
                )
            }
        ) { entry ->
            val status = entry.arguments?.getBoolean("status") ?: false
            ObleZaStatusScreen(
                statusCallback(activity = obleZaActivity),
                savedStatus = status
            )
            // Back from the status screen goes through the activity callback, which also receives
            // null when the cast above failed.
            BackHandler(true) {
                backCallback(activity = obleZaActivity)
            }
        }
    }
    // Runs on every recomposition of this function, outside the NavHost, with the same navigator
    // instance the remember above keeps per controller.
    ScreenNavigation(obleZaActivity,navActions,viewModel)

}
