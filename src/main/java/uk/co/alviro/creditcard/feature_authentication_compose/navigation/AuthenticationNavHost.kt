/*
 * Runs the unbound login as a Compose navigation graph that goes from username to passcode, then
 * contact number, then a one-time code that signs the user in. Data moves forward through a single
 * saved UnboundLoginState: each step's callback stores its results, then navigates, and later
 * steps read them back. The code step also takes its session from the phone step's view model,
 * found through that step's back stack entry, so the entry must still be on the stack. After a
 * successful sign-in the activity shows home, resolves the start destination and finishes; a
 * failure clears the input and shows a dialog.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.navigation

import android.app.Activity
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.login.UnboundLoginState
import com.newday.pulse.R
import kotlinx.coroutines.launch
import passcode.EnterPasscodeState
import ui.state.CallResult
import uk.co.alviro.creditcard.core.NewDayException
import uk.co.alviro.creditcard.feature_authentication_compose.common.composables.AuthenticationAlertDialog
import uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui.EnterPasscodeScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui.EnterUsernameScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneScreenRoute
import uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui.SelectPhoneViewModel
import uk.co.alviro.creditcard.feature_authentication_compose.ui.UnboundAuthenticationActivity
import uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.AuthenticationHeaderComposable
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField

/**
 * Hosts the flow. It must be composed inside an Activity, because the username screen casts its
 * context to one, and the code step needs UnboundAuthenticationActivity.
 */
@Composable
fun AuthenticationNavHost() {
    // Owns the back stack that the popBackStack and getBackStackEntry calls below rely on.
    val navController = rememberNavController()
    // This one object carries data between destinations. Each forward callback writes its screen's
    // results here before navigating, and the next destination reads those fields. It is kept in the saved
    // state, so it outlives the activity being made anew (the phone turned), as the back stack does.
    val sharedUnboundData = rememberSaveable { UnboundLoginState() }

    // Every destination is registered by its AuthenticationRoute string, and the flow opens on
    // username entry.
    NavHost(
        navController = navController,
        startDestination = AuthenticationRoute.EnterUsernameScreen.route
    ) {
        composable(route = AuthenticationRoute.EnterUsernameScreen.route) {
            val context = LocalContext.current
            // Both details are stored before navigate is called, because the passcode destination
            // reads the indexes and length from sharedUnboundData as soon as it composes.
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

        // The passcode layout comes entirely from what the username step stored, so this route is
        // only meaningful after onUsernameVerified has run.
        composable(route = AuthenticationRoute.EnterPasscodeScreen.route) {
            // Going back pops up to the username screen, which stays on the back stack, so username
            // entry shows again.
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
                        inclusive = false
                    )
                }
            )
        }

        // The contact data comes from whatever sharedUnboundData holds when this destination
        // composes. The selected option is stored before navigating, so the code step can pick the
        // right last four digits.
        composable(route = AuthenticationRoute.SelectContactNumberScreen.route) {
            SelectPhoneScreenRoute(
                contactInfo = sharedUnboundData.getContactInput(),
                onPhoneConfirmed = { phoneSelected ->
                    sharedUnboundData.setPhoneSelected(phoneSelected)
                    navController.navigate(AuthenticationRoute.EnterOtpScreen.route)
                }
            )
        }

        composable(route = AuthenticationRoute.EnterOtpScreen.route) {
            // The phone step's answer holds the session of the code that the server sent.
            val phoneStep = remember(it) { navController.getBackStackEntry(AuthenticationRoute.SelectContactNumberScreen.route) }
            // Passing phoneStep as the owner returns the same view model instance the phone screen
            // used. If its action is anything but Success, for example still loading, the token is
            // null and an empty string is passed on.
            val otpToken = (hiltViewModel<SelectPhoneViewModel>(phoneStep).uiState.value.action as? CallResult.Success)?.response?.sessionData
            EnterOtpScreenRoute(sharedUnboundData, otpToken.orEmpty())
        }

        composable(route = AuthenticationRoute.WarningScreen.route) {}

        composable(route = AuthenticationRoute.LogoutScreen.route) {}
    }
}

/**
 * The code step: the code sent to the chosen phone, typed into boxes as on the passcode step, signs in with the passcode
 * digits given before; then, as after the PSD2 login's code step, the screen that follows a login opens and this one
 * closes. A refusal is shown in a dialog and the boxes are cleared.
 */
@Composable
private fun EnterOtpScreenRoute(login: UnboundLoginState, otpToken: String) {
    // Precondition: this screen must be hosted by UnboundAuthenticationActivity, or the cast
    // throws. The use case, app state and navigator all come from that activity.
    val activity = LocalContext.current as UnboundAuthenticationActivity
    val scope = rememberCoroutineScope()
    // Held with remember rather than saved state, so a recreated activity starts with empty boxes.
    var state by remember { mutableStateOf(EnterPasscodeState()) }
    var error by remember { mutableStateOf<String?>(null) }
    // Resolved here during composition, because stringResource cannot be called from the
    // coroutine's catch block.
    val genericError = stringResource(R.string.error_generic_message)
    val contact = login.getContactInput()
    // LANDLINE picks the landline's last four digits. Any other value, including null, falls back
    // to the mobile's.
    val phone = if (login.getPhoneSelected() == SelectPhoneOptions.LANDLINE) contact.last4LandLineNumber else contact.last4MobileNumber
    // Shared by the keyboard's done action and the button. The trailing Unit gives the lambda the
    // () -> Unit type both expect.
    val signIn = {
        state = state.copy(isLoading = true)
        scope.launch {
            try {
                // The code typed into the boxes is read when the coroutine runs, not when it was
                // launched.
                activity.signInPasscodeOtpUseCase.signIn(login, otpToken, state.passcodeValue)
                // These three steps run only if signIn returns without throwing, and the activity
                // closes only after the next destination has been resolved.
                activity.appState.showHome()
                activity.navigator.resolveStartDestination(activity)
                activity.finish()
            } catch (e: Exception) {
                // Any exception resets the input, disables the button and stops the spinner, so
                // the user must type a full code again.
                state = state.copy(passcodeValue = "", isCTAEnabled = false, isLoading = false)
                // The message is taken only from that exception type. Another type, or a null
                // message, shows the generic text instead.
                error = (e as? NewDayException)?.message ?: genericError
            }
        }
        Unit
    }
    Scaffold { padding ->
        Column(modifier = Modifier.padding(padding).fillMaxSize(), horizontalAlignment = Alignment.CenterHorizontally) {
            AuthenticationHeaderComposable(
                modifier = Modifier.testTag("bop.authentication.enter_otp.header"),
                logo = R.drawable.header_logo,
                rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_help),
                onRightIcon1Click = { activity.navigator.navigateTo(activity, AppNavigator.Destination.MORE_ACTIVITY) }
            )
            // weight(1f) gives this column all the height left below the header.
            Column(
                modifier = Modifier.padding(start = 16.dp, end = 16.dp).weight(1f),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Spacer(modifier = Modifier.height(8.dp))
                // The subtitle is filled with the chosen phone's last four digits, or an empty
                // string if they are null.
                Text(
                    text = stringResource(id = R.string.login_otp_page_subtitle, phone.orEmpty()),
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
                )
                Spacer(modifier = Modifier.height(24.dp))
                // complete from the field drives isCTAEnabled. maskFields = false keeps the digits
                // visible, unlike a passcode.
                PasscodeInputField(
                    modifier = Modifier.testTag("bop.authentication.enter_otp.code"),
                    value = state.passcodeValue,
                    onInputTextChange = { value, complete -> state = state.copy(passcodeValue = value, isCTAEnabled = complete) },
                    onDone = signIn,
                    maskFields = false
                )
                // Taking the rest of the height with a bottom arrangement pins the button to the
                // foot of the screen.
                Column(
                    modifier = Modifier.fillMaxWidth().weight(1f),
                    verticalArrangement = Arrangement.Bottom,
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // Enabled only once the field reports a complete code; isLoading shows
                    // progress while signIn's coroutine runs.
                    PrimaryButton(
                        modifier = Modifier.testTag("cta").fillMaxWidth(),
                        text = stringResource(id = R.string.continue_text),
                        enabled = state.isCTAEnabled,
                        isLoading = state.isLoading,
                        onClickAction = signIn,
                        paddingValues = PaddingValues(top = 16.dp, bottom = 16.dp)
                    )
                }
            }
        }
    }
    // Shown while error is non-null. Either button sets it back to null, which closes the dialog.
    error?.let {
        AuthenticationAlertDialog(
            body = it,
            positiveButtonText = stringResource(id = R.string.label_ok),
            onPositiveButton = { error = null },
            onNegativeButton = { error = null }
        )
    }
}
