/*
 * Renders the requested Direct Debit payment screen from a DDScreenState. It shows either the
 * contractual-minimum dialogue on its own or a full-height page with a toolbar, a scrollable body,
 * a footnote, a consent check and a bottom-pinned continue button. The screen keeps no state of
 * its own. Every user action goes up through a callback, so the consent tick and the dialogue only
 * change when the caller passes in a new state. Four previews render the screen for own-brand and
 * other-brand states, with and without consent.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.ContractualMinDialogue
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Stateless screen. Each callback is called with no arguments, and the caller decides how it
 * changes the state.
 */
@Composable
fun DDRequestedPaymentScreen(
    state: DDScreenState,
    onContractualMinimumLearnMore: () -> Unit,
    onDialogueDismiss: () -> Unit,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {

    // While the dialogue flag is true, only the dialogue is composed and the whole page leaves
    // composition. onDialogueDismiss must set the flag back to false before the page can reappear.
    when (state.contractualMinDialogueShowing) {
        true -> ContractualMinDialogue(onDialogueDismiss)
        false -> {
            Column(
                modifier = Modifier
                    .fillMaxHeight()
                    .background(AppColors.pinkTint),
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                Toolbar(stringResource(DirectDebitStrings.toolbarTitle), onBackAction)
                // weight(1f) gives the scroll area the height left over after the toolbar and the
                // button box. The button therefore stays at the bottom while the content above it
                // scrolls.
                ScrollableContent(Modifier.weight(1f)) {
                    // The learn-more link only forwards to onContractualMinimumLearnMore. Opening
                    // the dialogue depends on the caller setting contractualMinDialogueShowing.
                    DDScreenBody(
                        stringResource(DirectDebitStrings.screenBodyTitle),
                        stringResource(DirectDebitStrings.screenBodyText),
                        stringResource(DirectDebitStrings.screenBodyLinkText),
                        { onContractualMinimumLearnMore() }
                    )
                    // The footnote receives the same brand flag that picks the brand title in the
                    // consent text below.
                    DDFootnote(state.isOwnBrand)
                    // The consent template takes the brand title from
                    // getTitleResId(state.isOwnBrand) as its format argument, so one string serves
                    // both brands. onConsentChecked passes no new value, so the caller must toggle
                    // state.consent itself.
                    ConsentCheck(
                        stringResource(
                            DirectDebitStrings.consentText,
                            stringResource(getTitleResId(state.isOwnBrand))
                        ),
                        checked = state.consent,
                        onConsentChecked = { onConsentChecked() }
                    )
                    Divider()
                    // Adds 50dp of empty space after the divider, at the end of the scrolled
                    // content.
                    Spacer(modifier = Modifier.size(50.dp))
                }
                // A white container with 8dp rounded top corners and square bottom corners. It
                // sits below the scroll area as the last child of the column.
                Box(
                    modifier = Modifier
                        .fillMaxWidth()
                        .background(
                            color = Color.White,
                            shape = RoundedCornerShape(
                                topStart = 8.dp,
                                topEnd = 8.dp,
                                bottomEnd = 0.dp,
                                bottomStart = 0.dp
                            )
                        )
                ) {
                    // The third argument is state.consent, so the continue button follows the
                    // consent checkbox.
                    PrimaryButton(
                        stringResource(DirectDebitStrings.continueButtonText),
                        onContinueAction,
                        state.consent
                    )
                }
            }
        }
    }
}

/**
 * Own-brand preview with consent not passed, so it shows DDScreenState's default consent value.
 */
@Preview
@Composable
fun DDRequestedPaymentScreenInitialD2CBrand() {
    DDRequestedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.RequestedScreen,
            ddType = DDScreenState.DDType.Requested,
            isOwnBrand = true
        ),
        onContractualMinimumLearnMore = {},
        onDialogueDismiss = {},
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

/**
 * Own-brand preview with consent set to true, which enables the continue button because the button
 * takes state.consent.
 */
@Preview
@Composable
fun DDRequestedPaymentScreenConsentedD2CBrand() {
    DDRequestedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.RequestedScreen,
            ddType = DDScreenState.DDType.Requested,
            consent = true,
            isOwnBrand = true
        ),
        onContractualMinimumLearnMore = {},
        onDialogueDismiss = {},
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

/**
 * Other-brand preview with isOwnBrand false. The footnote and consent text use the non-own-brand
 * title, and consent is left at its default.
 */
@Preview
@Composable
fun DDRequestedPaymentScreenInitialMOBrand() {
    DDRequestedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.RequestedScreen,
            ddType = DDScreenState.DDType.Requested,
            isOwnBrand = false
        ),
        onContractualMinimumLearnMore = {},
        onDialogueDismiss = {},
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

/**
 * Other-brand preview with consent true, for checking the enabled continue button alongside the
 * non-own-brand text.
 */
@Preview
@Composable
fun DDRequestedPaymentScreenConsentedMOBrand() {
    DDRequestedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.RequestedScreen,
            ddType = DDScreenState.DDType.Requested,
            consent = true,
            isOwnBrand = false
        ),
        onContractualMinimumLearnMore = {},
        onDialogueDismiss = {},
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}
