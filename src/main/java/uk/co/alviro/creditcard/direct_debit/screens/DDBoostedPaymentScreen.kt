/*
 * Renders the boosted-payment direct debit screen purely from a DDScreenState and five callbacks,
 * keeping no state of its own. Every user action is passed straight to the caller, so the screen
 * only changes when the caller updates the state it is given. Depending on one flag, it shows
 * either a dialogue on its own or the full page, which has a toolbar, a scrolling body, a consent
 * check and a continue button fixed at the bottom. Three previews render the page with different
 * brand and consent values.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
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
import uk.co.alviro.creditcard.direct_debit.R
import uk.co.alviro.creditcard.direct_debit.composables.BoostedDialogue
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

@Composable
fun DDBoostedPaymentScreen(
    state: DDScreenState,
    onBoostedPaymentLearnMore: () -> Unit,
    onConsentChecked: () -> Unit,
    onDialogueDismiss: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit,
) {
    // The dialogue replaces the page instead of overlaying it, so while
    // boostedPaymentDialogueShowing is true none of the page is composed; onDialogueDismiss has to
    // clear that flag for the page to come back.
    if (state.boostedPaymentDialogueShowing) {
        BoostedDialogue(onDismiss = onDialogueDismiss)
    } else {
        Column(
            modifier = Modifier.fillMaxSize()
                .background(
                    color = AppColors.pinkTint,
                ), horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            // onBackAction is passed as the toolbar's only action.
            Toolbar(
                title = stringResource(R.string.boosted_payment_toolbar_title),
                action = onBackAction
            )

            // weight(1f) gives the scroll area whatever height remains after the toolbar and the
            // bottom Box, so the continue button stays fixed below the content rather than
            // scrolling with it.
            ScrollableContent(Modifier.weight(1f)) {
                DDScreenBody(
                    title = stringResource(R.string.boosted_payment_title),
                    subtitle = stringResource(R.string.boosted_payment_body, state.boostedAmount),
                    link = stringResource(R.string.boosted_payment_learn_more),
                    onLinkClick = { onBoostedPaymentLearnMore() }
                )

                // isOwnBrand controls this footnote and also, through getTitleResId, which brand
                // title string is nested inside the consent sentence below.
                DDFootnote(isOwnBrand = state.isOwnBrand)

                // onCheckChange drops the new checked value, so the box only moves if the caller
                // flips state.consent from onConsentChecked.
                ConsentCheck(
                    text = stringResource(
                        R.string.boosted_payment_consent,
                        stringResource(getTitleResId(state.isOwnBrand))
                    ), checked = state.consent, onConsentChecked = { onConsentChecked() }
                )

                Divider()

                // Adds 50dp of empty space after the divider at the end of the scrolled content.
                Spacer(modifier = Modifier.size(size = 50.dp))
            }


            // White panel with only its top corners rounded by 8dp, so it sits flat against the
            // bottom edge; the button is aligned to its bottom centre.
            Box(
                modifier = Modifier.fillMaxWidth().background(
                    color = Color.White,
                    shape = RoundedCornerShape(
                        topStart = 8.dp,
                        topEnd = 8.dp,
                        bottomStart = 0.dp,
                        bottomEnd = 0.dp
                    )
                ), contentAlignment = Alignment.BottomCenter
            ) {
                // Continue stays disabled until state.consent is true, which makes consent the
                // only gate before onContinueAction.
                PrimaryButton(
                    text = stringResource(R.string.boosted_payment_continue),
                    onClickAction = onContinueAction,
                    enabled = state.consent
                )
            }
        }
    }
}

@Preview
@Composable
fun DDBoostedPaymentScreenInitialMOBrand() {
    // Leaves isOwnBrand and consent at their DDScreenState defaults, with all five callbacks doing
    // nothing.
    DDBoostedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.BoostedScreen,
            ddType = DDScreenState.DDType.Boosted,
            boostedAmount = "500",
        ),
        {},
        {},
        {},
        {},
        {},
    )
}

@Preview
@Composable
fun DDBoostedPaymentScreenInitialD2CBrand() {
    // Same as the preview above except isOwnBrand is true, which changes both the footnote and the
    // brand title in the consent text.
    DDBoostedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.BoostedScreen,
            ddType = DDScreenState.DDType.Boosted,
            boostedAmount = "500",
            isOwnBrand = true,
        ),
        {},
        {},
        {},
        {},
        {},
    )
}

@Preview
@Composable
fun DDBoostedPaymentScreenConsent() {
    // consent is true here, so the check is shown ticked and Continue is enabled.
    DDBoostedPaymentScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.BoostedScreen,
            ddType = DDScreenState.DDType.Boosted,
            boostedAmount = "500",
            consent = true,
        ),
        {},
        {},
        {},
        {},
        {},
    )
}
