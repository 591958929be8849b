/*
 * Wraps a NavHostController so that each screen route from ObleZaModel becomes one navigation
 * call. The confirm and status routes are built from the chosen option or the success flag, and
 * navigateToFinish goes to the edit route.
 */
package uk.co.alviro.creditcard.feature_card_name_options.navigation

import androidx.navigation.NavHostController
import uk.co.alviro.android.dataclasses.Option
import uk.co.alviro.creditcard.feature_card_name_options.ObleZaModel

class ObleZaNavigator(
    private val navController: NavHostController,
) {
    fun navigateToConfirm(selectedOption: Option) =
        navController.navigate(
            ObleZaModel.ScreenRoute.ConfirmScreen(
                selectedOption,
            ).toRoute(),
        )

    fun navigateToFinish() =
        navController.navigate(ObleZaModel.ScreenRoute.EditScreen.getRoute())

    fun navigateToStatus(isSuccess: Boolean) =
        navController.navigate(ObleZaModel.ScreenRoute.StatusScreen(isSuccess).toRoute())
}
