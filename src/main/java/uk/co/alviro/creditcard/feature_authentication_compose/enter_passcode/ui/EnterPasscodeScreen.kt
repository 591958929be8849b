/*
 * Builds the enter-passcode screen in two layers. EnterPasscodeScreenRoute gets
 * EnterPasscodeViewModel from Hilt, observes its state and hands it the requested positions and
 * length. It also turns the button into navigation with the digits the view model holds.
 * EnterPasscodeScreen only draws that state. Typing goes to the view model through
 * onPasscodeChanged, and the view model's new state recomposes the screen.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.enter_passcode.ui

import androidx.activity.compose.BackHandler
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
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.login.PasscodeDigit
import com.newday.pulse.R
import passcode.EnterPasscodeState
import uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.AuthenticationHeaderComposable
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.text.input.PasscodeInputField

/**
 * Stateless screen: the boxes, the CTA and its loading state all come from state, and every user
 * event goes out through a callback.
 */
@Composable
fun EnterPasscodeScreen(
    state: EnterPasscodeState,
    onPasscodeChanged: (String, Boolean) -> Unit,
    onClickCTA: () -> Unit,
    onClickForgetPasscode: () -> Unit,
    onErrorConsumed: () -> Unit,
    onMoreHelpClicked: () -> Unit
) {
    // The padding Scaffold hands to its content is applied before fillMaxSize, so the column fills
    // only the area Scaffold leaves free.
    Scaffold(
        content = {
            Column(
                modifier = Modifier
                    .padding(it)
                    .fillMaxSize(),
                verticalArrangement = Arrangement.SpaceBetween,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // Header with the logo and a help icon that calls onMoreHelpClicked; the test tag
                // lets UI tests find it.
                AuthenticationHeaderComposable(
                    modifier = Modifier.testTag("bop.authentication.enter_passcode.header"),
                    logo = R.drawable.header_logo,
                    rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_help),
                    onRightIcon1Click = onMoreHelpClicked
                )

                // weight(1f) gives this column all the height left below the header, which the
                // inner bottom-aligned column needs to push the button down.
                Column(
                    modifier = Modifier
                        .padding(start = 16.dp, end = 16.dp)
                        .weight(1f),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Spacer(modifier = Modifier.height(8.dp))

                    Text(
                        text = stringResource(id = R.string.enter_passcode_title),
                        modifier = Modifier.fillMaxWidth(),
                        style = MaterialTheme.typography.h4.copy(textAlign = TextAlign.Center)
                    )

                    Spacer(modifier = Modifier.height(24.dp))

                    // Only the positions in enabledFields take input; the field reports whether
                    // all of them are filled.
                    PasscodeInputField(
                        modifier = Modifier.testTag("bop.authentication.enter_passcode.passcode"),
                        value = state.passcodeValue,
                        fieldCount = state.passcodeLength,
                        enabledFields = state.enabledFields,
                        onInputTextChange = onPasscodeChanged,
                        onDone = onClickCTA
                    )

                    Spacer(modifier = Modifier.height(8.dp))

                    // align(Alignment.End) sets the link against the end edge of this column,
                    // under the field, while the other children stay centred.
                    HyperlinkButton(
                        modifier = Modifier
                            .align(Alignment.End)
                            .testTag("bop.authentication.enter_passcode.forgot_passcode"),
                        text = stringResource(id = R.string.forgot_passcode),
                        onLinkClick = onClickForgetPasscode
                    )

                    // Takes the rest of the height below the link and stacks its content at the
                    // bottom, so the button sits at the foot of the screen.
                    Column(
                        modifier = Modifier
                            .fillMaxWidth()
                            .weight(1f),
                        verticalArrangement = Arrangement.Bottom,
                        horizontalAlignment = Alignment.CenterHorizontally
                    ) {
                        // The field's Done action and this button both call onClickCTA, so either
                        // one moves on in the same way.
                        PrimaryButton(
                            modifier = Modifier
                                .testTag("cta")
                                .fillMaxWidth(),
                            text = stringResource(id = R.string.continue_text),
                            enabled = state.isCTAEnabled,
                            isLoading = state.isLoading,
                            onClickAction = onClickCTA,
                            paddingValues = PaddingValues(top = 16.dp, bottom = 16.dp)
                        )
                    }
                }
            }
        }
    )
}

/**
 * Connects EnterPasscodeScreen to EnterPasscodeViewModel; navigateToNext gets the entered digits
 * and navigateBack handles leaving.
 */
@Composable
fun EnterPasscodeScreenRoute(
    letterIndices: IntArray,
    passcodeLength: Int,
    navigateToNext: (List<PasscodeDigit>) -> Unit,
    navigateBack: () -> Unit,
) {
    // hiltViewModel ties the view model to the nearest ViewModelStoreOwner, so the same instance
    // and its entered digits outlive recomposition.
    val viewModel: EnterPasscodeViewModel = hiltViewModel()
    val context = LocalContext.current
    // remember keeps one State object across recompositions; reading it through by makes this
    // composable recompose whenever the view model publishes a new state.
    val state by remember {
        viewModel.getState()
    }

    // Always enabled, so system back calls navigateBack instead of the default back behaviour.
    BackHandler(true, navigateBack)

    // The CTA lambda asks the view model for its digits at click time, so it sends whatever was
    // entered last.
    EnterPasscodeScreen(
        state = state,
        onPasscodeChanged = viewModel::onPasscodeChanged,
        onClickCTA = { navigateToNext(viewModel.getDigits()) },
        onClickForgetPasscode = { viewModel.onForgotPasscodeClicked(context) },
        onErrorConsumed = {},
        onMoreHelpClicked = { viewModel.onMoreHelpClicked(context) }
    )

    // The requested positions and length come from the username check; they are handed over once.
    LaunchedEffect(Unit) {
        // LaunchedEffect runs after the first composition, so the first frame shows the view
        // model's starting state; because it is keyed on Unit, later changes to these arguments
        // are not passed on.
        viewModel.onPasscodeDetailsReceived(letterIndices, passcodeLength)
    }
}
