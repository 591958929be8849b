/*
 * Renders the fixed-amount direct debit screen from a DDScreenState, with four previews that draw
 * it using sample states. The screen keeps no state of its own: every value shown is read from the
 * state, and every user action goes back through a callback. The caller must therefore update the
 * state and recompose for typed text, consent ticks or dialogue changes to appear. When the
 * recommended dialogue flag is set, only the dialogue is drawn; otherwise a toolbar, a scrolling
 * form and a pinned continue button are stacked top to bottom.
 */
package uk.co.alviro.creditcard.direct_debit.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.direct_debit.Colors
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.DDType
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState.ScreenState.FixedScreen
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar
import uk.co.alviro.library_compose_widgets.composables.text.input.TextInputLayoutField

/**
 * Each callback is only forwarded to a widget, never acted on here. onDone fires from the amount
 * field's done action, and onDialogueDismiss is only reachable while the dialogue is showing.
 */
@Composable
fun DDFixedPlusScreen(
    state: DDScreenState,
    onConsentChecked: () -> Unit,
    onRecommendedPaymentLearnMore: () -> Unit,
    onAmountChanged: (String) -> Unit,
    onDone: () -> Unit,
    onDialogueDismiss: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit
) {

    // The dialogue replaces the form rather than overlaying it. The form stays hidden until the
    // caller clears recommendedDialogueShowing, normally in response to onDialogueDismiss.
    if (state.recommendedDialogueShowing) {
        RecommendedDialogue(
            onDismiss = onDialogueDismiss
        )
    } else {
        // The column fills the screen so that the weighted scroll area below can take all height
        // left after the toolbar and the button surface.
        Column(
            Modifier
                .fillMaxSize()
                .background(AppColors.pinkTint), Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {

            Toolbar(stringResource(DirectDebitStrings.fixedPlusToolbarTitle),
                onBackAction
            )

            // With weight(1f), the toolbar and button surface are measured first and the scroll
            // area gets the rest, keeping the continue button visible however long the form is.
            // Both the footnote and the consent sentence depend on isOwnBrand, and the consent
            // text inserts the brand title resolved from getTitleResId.
            ScrollableContent(
                modifier = Modifier.weight(1f),
                content = {
                    DDScreenBody(
                        title = stringResource(DirectDebitStrings.fixedPlusHeader),
                        subtitle = stringResource(DirectDebitStrings.fixedPlusBodyTitle),
                        link = stringResource(DirectDebitStrings.fixedPlusSubTitle),
                        onLinkClick = onRecommendedPaymentLearnMore,
                    )
                    Divider()
                    Box(
                        Modifier
                            .background(Color.White)
                            .padding(16.dp)
                            .fillMaxWidth()) {
                        // The field displays state.fixedAmountString and hands each raw edit to
                        // onAmountChanged without parsing it. Typing has no visible effect until
                        // the caller writes the new string back into the state. errorText is
                        // resolved even when hasError is false, so errorAmountText must always
                        // hold a valid string resource id.
                        TextInputLayoutField(
                            labelText = stringResource(DirectDebitStrings.fixedAmountLabel),
                            text = state.fixedAmountString,
                            onTextChanged =  {
                                onAmountChanged(it)
                            },
                            onDone = { onDone.invoke() },
                            hasError = state.invalidFixedInput,
                            errorText = stringResource(state.errorAmountText),
                            modifier = Modifier.fillMaxWidth()
                                .align(Alignment.CenterStart),
                            focusedColor = colorResource(Colors.amountFieldPrimary),
                            unFocusedColor = colorResource(Colors.amountFieldSecondary),
                        )
                    }
                    DDFootnote(state.isOwnBrand)


                    ConsentCheck(
                        stringResource(
                            DirectDebitStrings.fixedPlusConsentText,
                            stringResource(getTitleResId(state.isOwnBrand))
                        ),
                        checked = state.consent,
                        onConsentChecked = { onConsentChecked() },
                    )
                    Divider()
                    Spacer(modifier = Modifier.height(50.dp))
                }
            )

            // Only the top two corners are rounded, and the elevation casts a shadow upward over
            // the scrolling content, so the button bar reads as a sheet attached to the bottom
            // edge.
            Surface(
                Modifier
                    .fillMaxWidth(),
                shape = RoundedCornerShape(8.dp, 8.dp, 0.dp, 0.dp),
                elevation = 8.dp,
                color = Color.White
            ) {
                // For example, the error preview has consent true and amount "0.89" but
                // invalidFixedInput true, so the button is disabled even though the amount is
                // non-empty.
                PrimaryButton(
                    text = stringResource(DirectDebitStrings.continueButtonText),
                    onClickAction = {
                        onContinueAction.invoke()
                    },
                    // Continue needs consent and a valid, non-empty amount
                    enabled = state.consent && !state.invalidFixedInput && state.fixedAmountString.isNotEmpty()
                )
            }
        }
    }
}

@Composable
@Preview(name = "Fixed Initial screen MO Brand")
fun DDFixedPaymentScreenInitialMOBrand() {
    // Only the brand flag is set, so the screen shows the other brand's footnote and consent
    // title, with every other field at its default.
    val state = DDScreenState(
        ddType = DDType.Fixed,
        screenState = FixedScreen,
        isOwnBrand = false,
    )
    // After the named state, the seven no-op lambdas bind positionally in declared order, from
    // onConsentChecked through onBackAction.
    DDFixedPlusScreen(
        state = state,
        {},
        {},
        {},
        {},
        {},
        {},
        {}

    )
}

@Composable
@Preview(name = "Fixed Initial screen MO Brand")
fun DDFixedPaymentScreenError() {
    // Consent is ticked and an amount is present, but invalidFixedInput forces the field's error
    // text to show.
    val state = DDScreenState(
        ddType = DDType.Fixed,
        screenState = FixedScreen,
        consent = true,
        invalidFixedInput = true,
        fixedAmountString = "0.89",
    )
    DDFixedPlusScreen(
        state = state,
        {},
        {},
        {},
        {},
        {},
        {},
        {}
    )
}

@Composable
@Preview(name = "Fixed Initial screen D2C Brand")
fun DDFixedPaymentScreenConsentD2CBrand() {
    // Consent is preset while the amount keeps its default value.
    val state = DDScreenState(
        ddType = DDType.Fixed,
        screenState = FixedScreen,
        isOwnBrand = true,
        consent = true,
    )
    DDFixedPlusScreen(
        state = state,
        {},
        {},
        {},
        {},
        {},
        {},
        {}

    )
}

@Composable
@Preview(name = "Fixed Initial screen D2C Brand")
fun DDFixedPaymentScreenInitialD2CBrand() {
    // Matches the brand preview above but without consent, so the consent box starts unticked.
    val state = DDScreenState(
        ddType = DDType.Fixed,
        screenState = FixedScreen,
        isOwnBrand = true,
    )
    DDFixedPlusScreen(
        state = state,
        {},
        {},
        {},
        {},
        {},
        {},
        {}

    )
}
