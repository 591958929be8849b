/*
 * Renders the step where a customer picks one of their masked phone numbers, mobile or landline,
 * and connects that screen to a Hilt view model. SelectPhoneScreenRoute owns the view model and
 * loads the contact details once. It passes every user action to the view model and feeds the view
 * model's state back into the stateless SelectPhoneScreen, which draws one option card through
 * SelectPhoneCheckBoxView. Tapping a card only records the choice. The confirm button then asks
 * the view model to act, and when its action becomes a success the route hands the selected option
 * to its caller once. A generic error shows a dialog whose button calls clearContactInfo on the
 * view model.
 */
package uk.co.alviro.creditcard.feature_authentication_compose.select_phone.ui

import android.content.Context
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.systemBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.res.vectorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import authentication.R
import app.login.ContactInput
import ui.state.CallResult
import ui.state.ErrorMessage
import ui.state.SelectPhoneState
import uk.co.alviro.creditcard.feature_authentication_compose.common.composables.AuthenticationAlertDialog
import uk.co.alviro.creditcard.feature_authentication_compose.model.SelectPhoneOptions
import uk.co.alviro.creditcard.feature_authentication_compose.ui.composables.AuthenticationHeaderComposable
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.HyperlinkButton
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.theme.ComposableTheme
import uk.co.alviro.library_compose_widgets.theme.themeFor

/**
 * A tappable card showing one phone number with a checkbox image; it keeps no state of its own, so
 * the checked look comes from isPhoneConfirmed and each tap is reported to the caller through
 * onPhoneConfirmed.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun SelectPhoneCheckBoxView(phoneText: String, isPhoneConfirmed: Boolean, onPhoneConfirmed: () -> Unit) {
    // The selected or not-selected wording is resolved first so the checkbox description below can
    // embed it as a format argument.
    val boolToContentDesc = stringResource(
        id = if (isPhoneConfirmed) R.string.phone_selected_description else R.string.phone_not_selected_description
    )
    Card(
        onClick = { onPhoneConfirmed() },
        modifier = Modifier.fillMaxSize(),
        shape = RoundedCornerShape(16.dp),
        border = BorderStroke(1.dp, Color.DarkGray)
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 8.dp, vertical = 16.dp)
        ) {
            Image(
                painter = if (isPhoneConfirmed) {
                    painterResource(R.drawable.ic_checkbox_checked)
                } else {
                    painterResource(R.drawable.ic_checkbox_unchecked)
                },
                contentDescription = stringResource(
                    id = R.string.select_phone_checkbox_description,
                    phoneText.takeLast(4),
                    boolToContentDesc
                )
            )
            Spacer(Modifier.width(8.dp))
            // Bold versus light weight gives a second visual cue for the selected card besides the
            // checkbox image.
            Text(
                text = phoneText,
                fontWeight = if (isPhoneConfirmed) FontWeight.Bold else FontWeight.Light
            )
        }
    }
}

/**
 * Everything shown comes from state and every interaction leaves through a callback, so the route
 * or a preview decides what each tap does.
 */
@Suppress("LongMethod")
@Composable
fun SelectPhoneScreen(
    state: SelectPhoneState,
    onMoreHelpClicked: (Context) -> Unit,
    onBackPressed: () -> Unit,
    onShowLandline: () -> Unit,
    onPhoneSelected: (SelectPhoneOptions) -> Unit,
    onPhoneConfirmed: () -> Unit,
    onHelpSupportClicked: () -> Unit,
) {
    val context = LocalContext.current
    Column(
        modifier = Modifier
            .systemBarsPadding()
            .fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AuthenticationHeaderComposable(
            modifier = Modifier.testTag("bop.authentication.select_phone.header"),
            logo = R.drawable.ic_header_logo,
            leftIcon = if (state.isLandlineShown) ImageVector.vectorResource(id = R.drawable.ic_back) else null,
            onLeftIconClick = onBackPressed,
            rightIcon1 = ImageVector.vectorResource(id = R.drawable.ic_help),
            onRightIcon1Click = remember {
                {
                    onMoreHelpClicked(context)
                }
            }
        )
        ScrollableContent(modifier = Modifier.padding(horizontal = 16.dp)) {
            Spacer(Modifier.height(8.dp))
            Text(
                text = stringResource(id = R.string.select_phone_description),
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body1.copy(textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(16.dp))
            Text(
                text = when (state.optionShown) {
                    SelectPhoneOptions.MOBILE -> stringResource(id = R.string.select_phone_mobile_title)
                    SelectPhoneOptions.LANDLINE -> stringResource(id = R.string.select_phone_landline_title)
                    // With no option shown, this return leaves the ScrollableContent lambda right
                    // after the description and the spacer above, so no title, label, card, links
                    // or confirm button are drawn.
                    SelectPhoneOptions.NONE -> return@ScrollableContent
                },
                modifier = Modifier.fillMaxWidth(),
                style = MaterialTheme.typography.body2.copy(color = colorResource(id = R.color.secondaryTextColor), textAlign = TextAlign.Center)
            )
            Spacer(Modifier.height(32.dp))
            Text(
                text = when (state.optionShown) {
                    SelectPhoneOptions.MOBILE -> stringResource(id = R.string.select_phone_mobile_label)
                    SelectPhoneOptions.LANDLINE -> stringResource(id = R.string.select_phone_landline_label)
                    SelectPhoneOptions.NONE -> return@ScrollableContent
                },
                modifier = Modifier.align(Alignment.Start),
                style = MaterialTheme.typography.body1
            )
            Spacer(Modifier.height(8.dp))
            SelectPhoneCheckBoxView(
                phoneText = when (state.optionShown) {
                    SelectPhoneOptions.MOBILE -> state.maskedMobilePhone
                    SelectPhoneOptions.LANDLINE -> state.maskedLandlinePhone
                    SelectPhoneOptions.NONE -> ""
                },
                isPhoneConfirmed = state.optionSelected == state.optionShown,
                onPhoneConfirmed = { onPhoneSelected(state.optionShown) }
            )
            Spacer(Modifier.height(16.dp))
            // LANDLINE offers a link to switch to the landline number, NONE offers help text with
            // a support link, and any other value, such as MOBILE, adds nothing here.
            when (state.alternativeOption) {
                SelectPhoneOptions.LANDLINE -> {
                    HyperlinkButton(
                        text = stringResource(id = R.string.select_phone_show_landline),
                        onLinkClick = onShowLandline,
                        modifier = Modifier.align(Alignment.CenterHorizontally)
                    )
                }

                SelectPhoneOptions.NONE -> Row(
                    modifier = Modifier.align(Alignment.CenterHorizontally)
                ) {
                    Text(text = stringResource(id = R.string.select_phone_help_text))
                    Spacer(Modifier.width(8.dp))
                    HyperlinkButton(
                        text = stringResource(id = R.string.select_phone_help_support),
                        onLinkClick = onHelpSupportClicked
                    )
                }

                else -> {
                    // do nothing
                }
            }

            // The weighted column takes the leftover height of the scrollable area and
            // bottom-aligns its content, which pins the confirm button to the foot of the screen
            // when content is short.
            Column(
                modifier = Modifier.fillMaxWidth().weight(1f),
                verticalArrangement = Arrangement.Bottom,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                PrimaryButton(
                    text = stringResource(id = R.string.select_phone_cta),
                    onClickAction = onPhoneConfirmed,
                    enabled = state.optionSelected != SelectPhoneOptions.NONE,
                    modifier = Modifier.testTag("bop.authentication.select_phone.cta").fillMaxWidth(),
                    paddingValues = PaddingValues(0.dp),
                    isLoading = state.isLoading
                )
                Spacer(Modifier.height(8.dp))
            }
        }
    }
}

/**
 * Wraps the screen in the app theme with no-op callbacks so any given state can be rendered
 * without a view model.
 */
@Composable
fun SelectPhoneScreenPreviews(model: SelectPhoneState) {
    ComposableTheme(
        theme = themeFor(false),
        content = {
            SelectPhoneScreen(
                state = model,
                onMoreHelpClicked = {},
                onBackPressed = {},
                onShowLandline = {},
                onPhoneConfirmed = {},
                onPhoneSelected = {},
                onHelpSupportClicked = {},
            )
        }
    )
}

/**
 * Connects the view model to the screen and reports the confirmed option to the caller through
 * onPhoneConfirmed.
 */
@Composable
fun SelectPhoneScreenRoute(contactInfo: ContactInput, onPhoneConfirmed: (SelectPhoneOptions) -> Unit) {

    val selectPhoneViewModel = hiltViewModel<SelectPhoneViewModel>()
    val context = LocalContext.current
    // The state holder is cached across recompositions; reading its value below makes this
    // function recompose whenever the view model publishes a new state.
    val uiState = remember { selectPhoneViewModel.uiState }

    // Always enabled, so the system back gesture never leaves this route directly and is routed to
    // the view model's onBack instead.
    BackHandler(true) {
        selectPhoneViewModel.onBack()
    }

    // Load the customer's phone details
    LaunchedEffect(Unit) {
        // Keyed on Unit, so the contact details are handed to the view model once when the route
        // enters composition, not on each recomposition.
        selectPhoneViewModel.setContactInfo(contactInfo)
    }

    // The flag is saveable, so it outlives recreation of the route and stops a Success that is
    // still in state from being delivered a second time.
    var confirmHandled by rememberSaveable { mutableStateOf(false) }
    // The confirm callback clears confirmHandled before asking the view model to confirm, so the
    // Success that follows that tap can pass the check in the effect below.
    SelectPhoneScreen(
        state = uiState.value,
        onMoreHelpClicked = {
            selectPhoneViewModel.openMoreHelp(it)
        },
        onBackPressed = {
            selectPhoneViewModel.onBack()
        },
        onShowLandline = {
            selectPhoneViewModel.selectLandline()
        },
        onPhoneSelected = {
            selectPhoneViewModel.selectOption(it)
        },
        onPhoneConfirmed = {
            confirmHandled = false
            selectPhoneViewModel.onPhoneConfirmed()
        },
        onHelpSupportClicked = {
            selectPhoneViewModel.openMoreHelp(context)
        }
    )

    // Show Error Dialog if it's a generic error
    if (uiState.value.error is ErrorMessage.DefaultError) {
        // The dialog stays composed while the state holds a DefaultError; its button calls
        // clearContactInfo on the view model.
        ShowGenericErrorDialog {
            selectPhoneViewModel.clearContactInfo()
        }
    }

    // On success, hand the selected option back to the caller
    val action = uiState.value.action
    LaunchedEffect(action) {
        // This runs once per change of `action`, and only once for each Success, including after
        // returning to this route; a new confirm tap allows the next Success through.
        if (action is CallResult.Success) {
            if (!confirmHandled) {
                confirmHandled = true
                // The selected option is read when the success arrives; for example, a Success
                // after choosing LANDLINE passes LANDLINE to the caller.
                onPhoneConfirmed(uiState.value.optionSelected)
            }
        } else {
            // Any non-success action clears the flag, so a later change of action to Success is
            // delivered again.
            confirmHandled = false
        }
    }
}

/**
 * Builds the generic error dialog from fixed string resources; its positive button is the only
 * callback passed, so the caller's handler runs when that button is pressed.
 */
@Composable
fun ShowGenericErrorDialog(onGenericErrorDialogDismissed: () -> Unit) {
    AuthenticationAlertDialog(
        title = stringResource(id = R.string.generic_error_title),
        body = stringResource(id = R.string.generic_error_message),
        positiveButtonText = stringResource(id = R.string.generic_error_positive_action),
        onPositiveButton = {
            onGenericErrorDialogDismissed()
        }
    )
}
