/*
 * Renders a username entry screen in Compose and connects it to a Hilt view model.
 * EnterUsernameScreen keeps no state of its own: it draws everything from an EnterUsernameState
 * and reports each user event through a callback. EnterUsernameScreenRoute gets the view model,
 * observes its state and maps each callback to a view model method. An InvalidUsername error shows
 * under the text field and a GenericError shows as a dialog. A Success action hands the user and
 * passcode details on once per action value; the previews render fixed states without a view
 * model.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_username.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import app.theme3.AccentColor
import app.login.PasscodeDetails
import app.login.UserDetails
import resources.R
import uk.co.alviro.creditcard.feature_authentication_compose.common.composables.AuthenticationAlertDialog
import uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.AuthenticationHeaderComposable
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor
import app.username.EnterUsernameState
import app.username.UsernameAction
import app.username.UsernameError

/**
 * Every value shown comes from state and every event leaves through a callback, so the previews
 * can drive it with a bare EnterUsernameState. The three callbacks that take a Context receive the
 * composition's LocalContext.
 */
@Composable
fun EnterUsernameScreen(
    state: EnterUsernameState,
    onInputChanged: (String) -> Unit,
    onUsernameSubmitted: () -> Unit,
    onSuccess: (UserDetails, PasscodeDetails) -> Unit,
    onGenericErrorDialogDismissed: () -> Unit,
    onForgotUsernameClicked: (Context) -> Unit,
    onRegisterUserClicked: (Context) -> Unit,
    onGetHelpClicked: (Context) -> Unit
) {
    // The context is read once here and passed to the help, forgot-username and register
    // callbacks.
    val context = LocalContext.current

    // The content lambda's padding values are applied to the column below, and SpaceBetween places
    // the header at the top and the scrollable block beneath it.
    Scaffold(
        scaffoldState = rememberScaffoldState(),
        content = {

            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {

                // Only an InvalidUsername message is shown inline. For a GenericError or no error
                // this falls back to an empty message, so hasError below is false and the generic
                // case is left to the dialog further down.
                val usernameError =
                    (state.error as? UsernameError.InvalidUsername)?.message ?: ""

                // The click lambda is remembered, so the header receives the same lambda instance
                // on every recomposition.
                AuthenticationHeaderComposable(
                    modifier = Modifier.testTag("bop.authentication.enter_username.header"),
                    logo = R.drawable.header_logo,
                    rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_help),
                    onRightIcon1Click = remember { { onGetHelpClicked.invoke(context) } }
                )

                // The 16dp side padding covers everything inside this block. The header is outside
                // it, above it in the outer column.
                ScrollableContent(
                    modifier = Modifier.padding(start = 16.dp, end = 16.dp)
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = state.title,
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // The field shows state.username and passes each edit to onInputChanged. The
                    // keyboard Done action uses the same onUsernameSubmitted as the button, so
                    // both ways of submitting run the same code.
                    TextInputLayoutField(
                        modifier = Modifier
                            .fillMaxWidth()
                            .testTag("bop.authentication.enter_username.username"),
                        text = state.username,
                        keyboardType = KeyboardType.Text,
                        labelText = state.usernameLabel,
                        hasError = usernameError.isNotBlank(),
                        focusedColor = AccentColor.color,
                        onTextChanged = { username -> onInputChanged(username) },
                        onDone = onUsernameSubmitted,
                        errorText = usernameError
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // align(Alignment.End) places the link at the right edge of the content
                    // column.
                    HyperlinkButton(
                        modifier = Modifier
                            .align(Alignment.End)
                            .testTag("bop.authentication.enter_username.forgot_username"),
                        text = state.forgotUsernameText,
                        onLinkClick = remember { { onForgotUsernameClicked.invoke(context) } }
                    )

                    // weight(1f) gives this column the height left over in the scrollable block,
                    // and Arrangement.Bottom pins the button and the register row to the bottom of
                    // that space. The weight and align modifiers are available because this
                    // block's content runs with a column scope as its receiver.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The enabled and loading flags come straight from state, so the screen
                        // never decides on its own whether submitting is allowed.
                        PrimaryButton(
                            modifier = Modifier
                                .testTag("cta")
                                .fillMaxWidth(),
                            text = state.buttonText,
                            enabled = state.isButtonEnabled,
                            isLoading = state.isLoading,
                            onClickAction = onUsernameSubmitted,
                            paddingValues = PaddingValues(top = 16.dp)
                        )

                        // The hint text is a fixed string resource, while the link text beside it
                        // comes from state.
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 16.dp, bottom = 16.dp),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            Text(
                                modifier = Modifier.testTag("bop.authentication.enter_username.register.hint"),
                                text = stringResource(id = R.string.register_hint),
                                style = MaterialTheme.typography.button
                            )

                            HyperlinkButton(
                                modifier = Modifier
                                    .padding(start = 16.dp, end = 16.dp)
                                    .testTag("bop.authentication.enter_username.button.register"),
                                text = state.registerText,
                                onLinkClick = remember { { onRegisterUserClicked.invoke(context) } }
                            )
                        }
                    }
                }
            }

            if (state.error is UsernameError.GenericError) {
                // The explicit cast repeats the check above. The dialog stays up while state.error
                // is still a GenericError, so dismissing only closes it if the callback clears the
                // error; the route passes clearError for this.
                ShowGenericErrorDialog(
                    state.error as UsernameError.GenericError,
                    onGenericErrorDialogDismissed
                )
            }

            if (state.action is UsernameAction.Success) {
                // This runs in an effect keyed on the action, so onSuccess is called once per
                // Success value rather than on every recomposition.
                LaunchedEffect(state.action) {
                    // Both casts repeat the is check around the effect and read the action inside
                    // the effect.
                    onSuccess(
                        (state.action as UsernameAction.Success).userDetails,
                        (state.action as UsernameAction.Success).passcodeDetails
                    )
                }
            }
        }
    )
}

/**
 * Connects the stateless screen to EnterUserNameViewModel. The previews below skip this and call
 * EnterUsernameScreen directly.
 */
@Composable
fun EnterUsernameScreenRoute(
    onUsernameVerified: (UserDetails, PasscodeDetails) -> Unit,
    onGoBack: () -> Unit,
) {

    // hiltViewModel returns the instance held by the current ViewModelStoreOwner, so recomposition
    // reuses the same view model.
    val viewModel: EnterUserNameViewModel = hiltViewModel()
    // Delegating with by requires viewModel.state to be a Compose State. Reading it here
    // subscribes the route, so each new state value recomposes the screen; remember only keeps the
    // same State reference.
    val state by remember {
        viewModel.state
    }

    // The error and the success are cleared before handing the details on, so coming back to this
    // screen does not hand them on again.
    val onSuccess = { userDetails: UserDetails, passcodeInput: PasscodeDetails ->
        viewModel.clearError()
        viewModel.resetAction()
        onUsernameVerified(userDetails, passcodeInput)
    }

    // The handler is always enabled, so a system back press while this route is composed calls
    // onGoBack in place of the default back behaviour.
    BackHandler(true, onGoBack)

    EnterUsernameScreen(
        state = state,
        onInputChanged = viewModel::onUsernameChanged,
        onUsernameSubmitted = viewModel::onContinueClicked,
        onSuccess = onSuccess,
        onGenericErrorDialogDismissed = viewModel::clearError,
        onForgotUsernameClicked = viewModel::onForgotUsernameClicked,
        onRegisterUserClicked = viewModel::onRegisterClicked,
        onGetHelpClicked = viewModel::onMoreHelpClicked,
    )

    // Keyed on Unit, this runs once when the route enters composition and not on later
    // recompositions. It runs again only if the route leaves composition and returns.
    LaunchedEffect(Unit) {
        viewModel.onUsernameInfoClicked()
    }
}

/**
 * Maps the error's title and message onto the shared dialog. Its single positive button is the
 * only way it reports a dismissal.
 */
@Composable
private fun ShowGenericErrorDialog(
    error: UsernameError.GenericError,
    onGenericErrorDialogDismissed: () -> Unit
) {
    AuthenticationAlertDialog(
        title = error.title,
        body = error.message,
        positiveButtonText = stringResource(id = R.string.dialog_positive_button),
        onPositiveButton = { onGenericErrorDialogDismissed.invoke() }
    )
}

/**
 * Preview of an empty default state, with every callback a no-op.
 */
@Preview @Composable
fun BopEnterUsernameDefaultState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            state = EnterUsernameState(),
            onInputChanged = { _ -> },
            onUsernameSubmitted = {},
            onSuccess = { _, _ ->  },
            onGenericErrorDialogDismissed = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
        )
    }
}

/**
 * Preview with a username typed in and no error or loading.
 */
@Preview @Composable
fun BopEnterUsernamePartiallyFilledState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            state = EnterUsernameState(
                username = "Sample.User"
            ),
            onInputChanged = { _ -> },
            onUsernameSubmitted = {},
            onSuccess = { _, _ ->  },
            onGenericErrorDialogDismissed = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
        )
    }
}

/**
 * Preview with isLoading set, which is passed straight to the primary button.
 */
@Preview @Composable
fun BopEnterUsernameLoadingState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            state = EnterUsernameState(
                username = "Sample.User",
                isLoading = true
            ),
            onInputChanged = { _ -> },
            onUsernameSubmitted = {},
            onSuccess = { _, _ ->  },
            onGenericErrorDialogDismissed = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
        )
    }
}

/**
 * Builds an InvalidUsername error from a string resource, so the message appears under the field
 * and hasError is true.
 */
@Preview @Composable
fun BopEnterUsernameErrorState() {
    ComposableTheme(themeFor(false)) {
        EnterUsernameScreen(
            state = EnterUsernameState(
                username = "sample.user",
                error = UsernameError.InvalidUsername(
                    message = stringResource(id = R.string.invalid_username_message)
                )
            ),
            onInputChanged = { _ -> },
            onUsernameSubmitted = {},
            onSuccess = { _, _ ->  },
            onGenericErrorDialogDismissed = {},
            onForgotUsernameClicked = {},
            onRegisterUserClicked = {},
            onGetHelpClicked = {},
        )
    }
}

/**
 * Renders the alert dialog on its own with the generic error strings, not through
 * EnterUsernameScreen, so no screen content appears behind it.
 */
@Preview @Composable
fun BopEnterUsernameGenericErrorState() {
    val showGenericErrorDialog = remember {
        mutableStateOf(true)
    }

    ComposableTheme(themeFor(false)) {
        AuthenticationAlertDialog(
            title = stringResource(id = R.string.generic_error_title),
            body = stringResource(id = R.string.generic_error_message),
            positiveButtonText = stringResource(id = R.string.dialog_positive_button),
            onPositiveButton = { showGenericErrorDialog.value = false }
        )
    }
}
