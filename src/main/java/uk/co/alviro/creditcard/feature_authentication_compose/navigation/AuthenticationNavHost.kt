package uk.co.alviro.creditcard.feature_authentication_compose.navigation

import android.app.Activity
import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalContext
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.UnboundLoginState
import uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUsernameScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneScreenRoute

@Composable
fun AuthenticationNavHost() {
    val navController = rememberNavController()
    // This one object carries data between destinations. Each forward callback writes its screen's
    // results here before navigating, and the next destination reads those fields.
    val sharedUnboundData = UnboundLoginState()

    NavHost(
        navController = navController,
        startDestination = AuthenticationRoute.EnterUsernameScreen.route
    ) {
        composable(route = AuthenticationRoute.EnterUsernameScreen.route) {
            // LocalContext is only readable during composition, so it is captured here for the
            // back callback. The cast assumes the host is an Activity.
            val context = LocalContext.current
            EnterUsernameScreenRoute(
                onUsernameVerified = { userDetails, passcodeDetails ->
                    sharedUnboundData.setUserDetails(userDetails)
                    sharedUnboundData.setPasscodeDetails(passcodeDetails)
                    navController.navigate(AuthenticationRoute.EnterPasscodeScreen.route)
                },
                onGoBack = {
                    // Back from the start screen closes the whole task
                    (context as Activity).finishAndRemoveTask()
                }
            )
        }

        composable(route = AuthenticationRoute.EnterPasscodeScreen.route) {
            // Going back pops up to and including the username screen, so both entries leave the
            // back stack instead of returning to username entry.
            EnterPasscodeScreenRoute(
                letterIndices = sharedUnboundData.getPasscodeIndexes(),
                passcodeLength = sharedUnboundData.getPasscodeLength(),
                navigateToNext = { passcodeInput ->
                    sharedUnboundData.setPasscodeInput(passcodeInput)
                    navController.navigate(AuthenticationRoute.SelectContactNumberScreen.route)
                },
                navigateBack = {
                    navController.popBackStack(
                        route = AuthenticationRoute.EnterUsernameScreen.route,
                        inclusive = true
                    )
                }
            )
        }

        composable(route = AuthenticationRoute.SelectContactNumberScreen.route) {
            // Reads contactInput from the shared state and stores the chosen phone before moving
            // to OTP entry.
            SelectPhoneScreenRoute(
                contactInfo = sharedUnboundData.getContactInput(),
                onPhoneConfirmed = { phoneSelected ->
                    sharedUnboundData.setPhoneSelected(phoneSelected)
                    navController.navigate(AuthenticationRoute.EnterOtpScreen.route)
                }
            )
        }

        composable(route = AuthenticationRoute.EnterOtpScreen.route) {}

        composable(route = AuthenticationRoute.WarningScreen.route) {}

        composable(route = AuthenticationRoute.LogoutScreen.route) {}
    }
}
