/*
 * Builds the direct debit screen for paying the statement balance. It has a toolbar with back
 * navigation, a scrollable body and a fixed bottom area holding Continue. The scrollable body
 * shows a header, a footnote that depends on the brand flag and a consent check box. The
 * composable keeps no state of its own: every shown value comes from DDScreenState, and each tap
 * goes straight out through one of the three callbacks. The four previews show the same screen for
 * both brand flags, with consent left at its default or set to true.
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
import uk.co.alviro.creditcard.direct_debit.composables.DDFootnote
import uk.co.alviro.creditcard.direct_debit.composables.DDScreenBody
import uk.co.alviro.creditcard.direct_debit.DirectDebitStrings
import uk.co.alviro.creditcard.direct_debit.newUi.DDScreenState
import uk.co.alviro.creditcard.direct_debit.newUi.getTitleResId
import uk.co.alviro.library_compose_widgets.composables.buttons.PrimaryButton
import uk.co.alviro.library_compose_widgets.composables.other.ConsentCheck
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * The caller owns state and must send a new DDScreenState for the screen to change, since no
 * callback here returns or edits a value.
 */
@Composable
fun DDStatementBalanceScreen(
    state: DDScreenState,
    onConsentChecked: () -> Unit,
    onContinueAction: () -> Unit,
    onBackAction: () -> Unit
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(AppColors.pinkTint),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // onBackAction is passed by position as the Toolbar's second argument, so the back arrow
        // calls it directly.
        Toolbar(
            title = stringResource(DirectDebitStrings.statementBalanceTitle),
            onBackAction
        )
        // The weight of 1f lets the scroll area take all height left over after the toolbar and
        // the bottom box. That keeps Continue pinned at the bottom while the body scrolls above
        // it.
        ScrollableContent(Modifier.weight(1f)) {
            // The consent text below nests a second stringResource as a format argument. The brand
            // title chosen by getTitleResId(state.isOwnBrand) is put into consentText.
            DDScreenBody(
                title = stringResource(DirectDebitStrings.statementBalanceHeader),
                subtitle = stringResource(DirectDebitStrings.statementBalanceDescription)
            )

            // Footnote
            DDFootnote(
                isOwnBrand = state.isOwnBrand
            )

            // The tick shows state.consent and is not toggled here. onConsentChecked only
            // reports the tap, so the caller must update state or the box never changes.
            ConsentCheck(
                text = stringResource(
                    DirectDebitStrings.consentText,
                    stringResource(getTitleResId(state.isOwnBrand))
                ),
                checked = state.consent,
                onConsentChecked = {
                    onConsentChecked()
                }
            )

            Divider()
            // This adds 50 dp of empty space after the divider, at the end of the scrolled
            // content.
            Spacer(modifier = Modifier.height(50.dp))
        }

        // Only the top two corners are rounded by 8 dp. This makes a white panel that sits against
        // the pink column background above it.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .background(
                    Color.White,
                    RoundedCornerShape(topStart = 8.dp, topEnd = 8.dp, bottomEnd = 0.dp, bottomStart = 0.dp)
                )
        ) {
            // Continue stays disabled until state.consent is true. The same flag drives the
            // tick, so the button and the check box always match.
            PrimaryButton(
                text = stringResource(DirectDebitStrings.continueButton),
                enabled = state.consent,
                onClickAction = onContinueAction
            )
        }
    }
}

/**
 * The first two previews do not pass consent, so they show whatever DDScreenState uses by default.
 * All callbacks are empty, so taps do nothing in previews.
 */
@Preview
@Composable
fun DDStatementPaymentScreenInitialD2CBrand() {
    DDStatementBalanceScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.StatementScreen,
            ddType = DDScreenState.DDType.Statement,
            isOwnBrand = true
        ),
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

@Preview
@Composable
fun DDStatementPaymentScreenInitialMOBrand() {
    DDStatementBalanceScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.StatementScreen,
            ddType = DDScreenState.DDType.Statement,
            isOwnBrand = false
        ),
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

/**
 * Setting consent to true shows the ticked box together with the enabled Continue button for the
 * own brand.
 */
@Preview
@Composable
fun DDStatementPaymentScreenConsentD2CBrand() {
    DDStatementBalanceScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.StatementScreen,
            ddType = DDScreenState.DDType.Statement,
            isOwnBrand = true,
            consent = true
        ),
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}

/**
 * This is the same consent-true case with isOwnBrand false, so the footnote and the brand title in
 * the consent text take their other form.
 */
@Preview
@Composable
fun DDStatementPaymentScreenConsentMOBrand() {
    DDStatementBalanceScreen(
        state = DDScreenState(
            screenState = DDScreenState.ScreenState.StatementScreen,
            ddType = DDScreenState.DDType.Statement,
            isOwnBrand = false,
            consent = true
        ),
        onConsentChecked = {},
        onContinueAction = {},
        onBackAction = {}
    )
}
