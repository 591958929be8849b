/*
 * Draws the card-details step of a payments flow entirely from one PaymentsScreenState and sends
 * every user action out through callbacks, so nothing typed or ticked changes on screen until the
 * caller updates the state and recomposes. Data flows down from the state into a validation
 * header, three input rows, a save-card section and a bottom Continue bar. The save-card section
 * has two layouts, chosen by isSavedCardForFutureEnabled. Two dialogs are drawn over the page
 * whenever their state flags are set, and they close only when the caller clears those flags.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppColors
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.R
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardCVVField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardExpiryField
import uk.co.alviro.creditcard.payments.ui.composables.CreditCardNumberField
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsRow
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsTable
import uk.co.alviro.creditcard.payments.ui.composables.BottomBar
import uk.co.alviro.creditcard.payments.ui.composables.PaymentsHeader
import uk.co.alviro.creditcard.payments.ui.composables.ValidationOutput
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent
import uk.co.alviro.library_compose_widgets.composables.other.Toolbar

/**
 * Preview with saving cards enabled, so the make-default row appears. The ten empty lambdas fill
 * the callback parameters by position, so their count and order must follow any change to
 * CardDetailsScreen's signature.
 */
@Composable
@Preview(showBackground = true)
fun DefaultPreview() {
    CardDetailsScreen(
        PaymentsScreenState(
            expiryDate = "0522",
            isCardNoCheckVisible = true,
            isExpiryCheckVisible = true,
            isCvvCheckVisible = true,
            paymentAmount = 1200.34,
            optionSelectedStr = "Other",
            cardScheme = PaymentsScreenState.CardScheme.MASTERCARD,
            isSavedCardForFutureEnabled = true
        ), {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    })
}

/**
 * Same preview with saving disabled, which greys the save-card label and shows the
 * unavailable-info row instead of the make-default row.
 */
@Composable
@Preview(showBackground = true)
fun DefaultPreviewPhase1() {
    CardDetailsScreen(
        PaymentsScreenState(
            expiryDate = "0522",
            isCardNoCheckVisible = true,
            isExpiryCheckVisible = true,
            isCvvCheckVisible = true,
            paymentAmount = 1200.34,
            optionSelectedStr = "Other",
            cardScheme = PaymentsScreenState.CardScheme.MASTERCARD,
            isSavedCardForFutureEnabled = false
        ), {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    }, {
    })
}

/**
 * All callbacks are positional in the previews, so adding, removing or reordering parameters here
 * breaks them. The checkbox callbacks receive no Boolean; the caller must toggle the matching
 * state flag itself.
 */
@Composable
fun CardDetailsScreen(state: PaymentsScreenState, onCardNumberChanged: (String) -> Unit, onExpiryDateChanged: (String) -> Unit, onCVVChanged: (String) -> Unit, onContinueAction: () -> Unit, onBackAction: () -> Unit, onSaveCardTapped: () -> Unit, onSaveCardUnavailableDialogDismissed: () -> Unit, onMakeNewCardDefault: () -> Unit, onManageSavedCardsSelected: () -> Unit, onSaveCardReachedLimitDialogDismissed: () -> Unit) {
    // The Column fills the screen, and the ScrollableContent below takes weight 1f, so the
    // BottomBar stays pinned under the scrolling area instead of scrolling away.
    Column(modifier = Modifier.background(AppColors.pinkLight).fillMaxSize())

    {
        Toolbar(stringResource(R.string.card_details_title), onBackAction)
        ScrollableContent(Modifier.weight(1f)) {
            // Only one message is shown, chosen in this order: multiple errors, card number, CVV,
            // expiry. For example, if the card number and CVV are both invalid but
            // hasCardDetailsMultipleErrors is false, only the card-number message appears. Null
            // means no error text is passed to the header.
            val header = when {
                state.hasCardDetailsMultipleErrors -> stringResource(R.string.card_details_multiple_errors)
                state.isCardNoInvalid -> stringResource(R.string.card_number_error)
                state.isCvvInvalid -> stringResource(R.string.cvv_error)
                state.isExpiryInvalid -> stringResource(R.string.expiry_date_error)
                else -> null
            }
            PaymentsHeader(stringResource(R.string.card_details_header), header)
            PaymentsTable {
                PaymentsRow(stringResource(R.string.card_number_label)) {
                    // Coral marks an invalid field; Color.Unspecified leaves the field's own
                    // default colour in place.
                    val tint = if (state.isCardNoInvalid) AppColors.coral else Color.Unspecified
                    CreditCardNumberField(state.cardNo, onCardNumberChanged, Modifier.align(Alignment.CenterVertically), tint)
                    // Whether the check indicator is shown and whether it reports a failure are
                    // separate flags, so the indicator can be hidden even while the field is
                    // invalid.
                    ValidationOutput(state.isCardNoCheckVisible, state.isCardNoInvalid, Modifier.align(Alignment.CenterVertically).padding(start = 8.dp))

                }
                PaymentsRow(stringResource(R.string.expiry_date_label)) {
                    val tint = if (state.isExpiryInvalid) AppColors.coral else Color.Unspecified
                    CreditCardExpiryField(state.expiryDate, onExpiryDateChanged, Modifier.align(Alignment.CenterVertically), tint)
                    ValidationOutput(state.isExpiryCheckVisible, state.isExpiryInvalid, Modifier.align(Alignment.CenterVertically).padding(start = 8.dp))
                }
                PaymentsRow(stringResource(R.string.cvv_label), false) {
                    val tint = if (state.isCvvInvalid) AppColors.coral else Color.Unspecified
                    CreditCardCVVField(state.cvv, onCVVChanged, Modifier.align(Alignment.CenterVertically), tint)
                    ValidationOutput(state.isCvvCheckVisible, state.isCvvInvalid, Modifier.align(Alignment.CenterVertically).padding(start = 8.dp))
                }
            }
            Spacer(Modifier.height(16.dp))
            // Tapping anywhere on the row calls onSaveCardTapped, the same callback as the
            // checkbox. The checkbox stays enabled even when saving is unavailable, so the tap
            // still reaches the caller, and the caller decides what happens next.
            Row(Modifier.fillMaxWidth().background(Color.White).clickable {
                onSaveCardTapped()
            })
            {
                // The checkbox's new value is ignored. Its checked state comes only from
                // state.isCardSaveRequested.
                Checkbox(state.isCardSaveRequested, {
                    onSaveCardTapped()
                }, enabled = true, colors = CheckboxDefaults.colors(
                    checkedColor = AppColors.forest,
                    uncheckedColor = if (state.isSavedCardForFutureEnabled) AppColors.greenDark else colorResource(PaymentsColors.buttonDisabledText)
                ))
                // The label colour matches the checkbox's unchecked colour, so both turn to the
                // disabled-text colour together when saving is unavailable.
                Text(stringResource(R.string.save_card_label), Modifier.padding(top = 12.dp), color = if (state.isSavedCardForFutureEnabled) AppColors.greenDark else colorResource(PaymentsColors.buttonDisabledText), fontSize = 18.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.1.sp)
            }
            // This row only exists while saving is enabled. Like the save row, both the row and
            // its checkbox call onMakeNewCardDefault and take their checked value from state.
            if (state.isSavedCardForFutureEnabled) {
                Row(Modifier.fillMaxWidth().background(Color.White).clickable {
                    onMakeNewCardDefault()
                })
                {
                    Checkbox(state.isMakeNewCardDefaultSelected, {
                        onMakeNewCardDefault()
                    }, enabled = true, colors = CheckboxDefaults.colors(checkedColor = AppColors.forest, uncheckedColor = AppColors.greenDark))
                    Text(stringResource(R.string.make_card_default_label), Modifier.padding(top = 12.dp), color = AppColors.greenDark, fontSize = 18.sp, fontWeight = FontWeight.Medium, letterSpacing = 0.1.sp)
                }
            }
            // Shown instead of the default-card option when saving cards is not available
            if (!state.isSavedCardForFutureEnabled) {
                // The info row is centred, and tapping it also calls onSaveCardTapped, so the
                // caller handles it exactly like a tap on the save checkbox.
                Row(Modifier.align(Alignment.CenterHorizontally).padding(top = 18.dp).clickable {
                    onSaveCardTapped()
                })

                {
                    // The null content description marks the icon as decorative, so accessibility
                    // services read only the text beside it.
                    Image(painterResource(R.drawable.ic_save_card_unavailable), null)
                    Text(stringResource(R.string.save_card_unavailable_info), Modifier.padding(start = 8.dp), fontSize = 12.sp, letterSpacing = 0.16.sp, lineHeight = 20.sp)
                }
            }
        }
        // The button's enabled state comes only from state.isCardDetailsContinueButtonEnabled; no
        // validation runs here.
        BottomBar(stringResource(R.string.continue_button), state.isCardDetailsContinueButtonEnabled, onContinueAction)
    }
    // The dialogs sit outside the Column, so they are drawn over the whole screen rather than
    // inside the scroll area.
    if (state.isShowingSaveCardUnavailableDialog) {
        SaveCardUnavailableDialog(onSaveCardUnavailableDialogDismissed)
    }
    if (state.isShowingSavedCardsReachedLimitDialog) {
        CardLimitReachedDialog(onSaveCardReachedLimitDialogDismissed, onManageSavedCardsSelected)
    }
}

/**
 * Both the button and a tap outside the dialog call onDismiss. The dialog stays open until the
 * caller clears isShowingSaveCardUnavailableDialog.
 */
@Composable
fun SaveCardUnavailableDialog(onDismiss: () -> Unit) {
    AlertDialog(onDismissRequest = {
        onDismiss()
    }, confirmButton = {
        Button(onClick = {
            onDismiss()
        })
        {
            Text(stringResource(R.string.save_card_unavailable_dismiss))
        }
    }, title = {
        Text(stringResource(R.string.save_card_unavailable_title))
    }, text = {
        Text(stringResource(R.string.save_card_unavailable_message))
    }, backgroundColor = Color.White, contentColor = Color.Black)
}

/**
 * The confirm button calls only onManageCards and not onDismiss, so the limit flag stays set
 * unless the caller clears it there. The dismiss button and a tap outside the dialog both call
 * onDismiss.
 */
@Composable
fun CardLimitReachedDialog(onDismiss: () -> Unit, onManageCards: () -> Unit) {
    AlertDialog(onDismissRequest = {
        onDismiss()
    }, confirmButton = {
        Button(onClick = {
            onManageCards()
        })
        {
            Text(stringResource(R.string.manage_saved_cards_button))
        }
    }, dismissButton = {
        Button(onClick = {
            onDismiss()
        })
        {Text(stringResource(R.string.card_limit_reached_dismiss))}
    }, title = {
        Text(stringResource(R.string.card_limit_reached_title))
    }, text = {
        Text(stringResource(R.string.card_limit_reached_message))
    }, backgroundColor = Color.White, contentColor = Color.Black)
}
