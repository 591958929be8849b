/*
 * Renders the saved payment cards screen as a stateless Compose view. Every value shown comes from
 * PaymentsScreenState, and every user action goes back out through a callback, so the caller owns
 * all state changes. Cards are split into active and expired sections by hasCardExpired, and an
 * edit bottom sheet, three alert dialogs and a progress overlay are each toggled by a flag in the
 * state. The sheet follows its state flag through a LaunchedEffect, and a user-driven hide is
 * reported back through onUserDismissedEditBottomSheet so the caller can clear that flag. The
 * preview renders the screen from a sample state of three cards with differing expiry dates.
 */
package uk.co.alviro.creditcard.payments.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp

import app.ui.theme.AppColors

import uk.co.alviro.android.dataclasses.SavedCard
import uk.co.alviro.creditcard.payments.Drawables
import uk.co.alviro.creditcard.payments.PaymentsColors
import uk.co.alviro.creditcard.payments.PaymentsStrings
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.ui.composables.CardLimitBanner
import uk.co.alviro.creditcard.payments.ui.composables.NewPaymentCardNotSavedMessage
import uk.co.alviro.creditcard.payments.ui.composables.PaymentCardBottomSheet
import uk.co.alviro.creditcard.payments.ui.composables.PaymentCardItem
import uk.co.alviro.creditcard.payments.ui.composables.PaymentDetailsHeader
import uk.co.alviro.creditcard.payments.ui.composables.PaymentNewCardButton
import uk.co.alviro.creditcard.payments.ui.composables.ToolbarWithSavedCards
import uk.co.alviro.library_compose_widgets.composables.other.ScrollableContent

/**
 * Lays out the sheet, the toolbar, the scrolling card sections, the dialogs and the overlay from
 * one state snapshot, and recomposes whenever the caller passes a new state. None of the callbacks
 * change anything locally; each only notifies the caller, which is expected to return an updated
 * state.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun PaymentCardsScreen(
    state: PaymentsScreenState,
    onSaveChangesAction: () -> Unit,
    onBackAction: () -> Unit,
    onCardSelected: (SavedCard) -> Unit,
    onPayWithANewCard: () -> Unit,
    onDeleteCard: () -> Unit,
    onSetCardAsDefault: () -> Unit,
    onDeleteDialogDismissed: () -> Unit,
    onDeleteDialogConfirmed: () -> Unit,
    onNewCardNotSaved: () -> Unit,
    onUserDismissedEditBottomSheet: () -> Unit,
    onNewCardNotSavedDialogDismissed: () -> Unit,
    onDismissCardLimitBanner: () -> Unit,
    onGoBackOptionsDialogDismissed: () -> Unit,
) {
    // The sheet starts hidden, and confirmValueChange always returns true, so no transition is
    // ever vetoed. It is used only to tell the caller about a move to Hidden. Without that report
    // the caller's isShowingEditBottomSheet could stay true, and the LaunchedEffect keyed on it
    // would not rerun to show the sheet again the next time it is set to true.
    val modalSheetState = rememberModalBottomSheetState(
        ModalBottomSheetValue.Hidden,
        confirmValueChange = {
            if (it == ModalBottomSheetValue.Hidden) {
                onUserDismissedEditBottomSheet()
            }
            true
        }
    )
    val coroutineScope = rememberCoroutineScope()

    // The sheet offers delete and set-as-default for the card in currentlyEditedCard. Each check
    // uses != true, so a null card or null field counts as passing. For example, a card with
    // default = true hides the default option, while currentlyEditedCard = null shows it.
    ModalBottomSheetLayout(
        sheetContent = {
            PaymentCardBottomSheet(
                delete = onDeleteCard,
                setDefault = onSetCardAsDefault,
                showDefault = state.currentlyEditedCard?.hasCardExpired() != true &&
                    state.currentlyEditedCard?.default != true &&
                    state.currentlyEditedCard?.isNewCardNotSavedYet != true
            )
        },
        sheetState = modalSheetState
    ) {
        // The Column and the optional overlay Box are siblings in the Scaffold content. The Box is
        // emitted later, so it draws on top of the Column.
        Scaffold {
            Column(
                modifier = Modifier
                    .background(AppColors.pinkLight)
                    .fillMaxSize()
            ) {
                // The toolbar's back action goes to onBackAction, and its save action goes to
                // onSaveChangesAction. isEditingSavedCards is passed in as isEditing.
                ToolbarWithSavedCards(
                    title = stringResource(PaymentsStrings.paymentCardsTitle),
                    action = onBackAction,
                    isEditing = state.isEditingSavedCards,
                    onSaveChanges = onSaveChangesAction
                )

                // All card content sits inside this scroll container, while the toolbar above it
                // stays fixed.
                ScrollableContent {
                    // The limit banner appears at the top of the scrolling content only while its
                    // state flag is set. Its dismiss action goes to onDismissCardLimitBanner.
                    if (state.isShowingSavedCardsReachedLimitDialog)
                        CardLimitBanner(
                            onDismiss = onDismissCardLimitBanner,
                            onRemoveCard = onSaveChangesAction
                        )

                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )

                    PaymentDetailsHeader(
                        text = stringResource(PaymentsStrings.activeCardsHeader)
                    )

                    // The list is scanned once to decide between the card rows and the empty
                    // message, then filtered again to render. An empty savedCards, or one where
                    // every card has expired, takes the else branch.
                    if (state.savedCards.any { !it.hasCardExpired() }) {
                        // The scheme match is exact and case-sensitive, so a scheme of "visa" or
                        // "MasterCard" falls through to the generic logo and the generic ending-in
                        // string.
                        state.savedCards.filter { !it.hasCardExpired() }.forEach { card ->
                            val cardImage = when (card.scheme) {
                                "Mastercard" -> Pair(Drawables.mastercardLogo, PaymentsStrings.mastercardEndingIn)
                                "Visa" -> Pair(Drawables.visaLogo, PaymentsStrings.visaEndingIn)
                                else -> Pair(Drawables.genericCardLogo, PaymentsStrings.cardEndingIn)
                            }

                            // The row's expiry text comes from formatExpiryDate. For "122032" it
                            // gets month "12" and year "32". For a five-character "12032" it takes
                            // only the first character, giving month "1" and year "32". isSelected
                            // compares with ==, so selection follows SavedCard's equals. A null
                            // isNewCardNotSavedYet becomes false.
                            PaymentCardItem(
                                icon = cardImage.first,
                                expiryDateText = formatExpiryDate(PaymentsStrings.expiresOn, card.expiryDate),
                                cardDetails = stringResource(
                                    cardImage.second,
                                    card.lastFourDigits
                                ),
                                onAction = {
                                    onCardSelected(card)
                                },
                                isDefault = card.default,
                                isSelected = state.currentlyEditedCard == card,
                                isExpired = false,
                                isEditable = state.isEditingSavedCards,
                                isNewCard = card.isNewCardNotSavedYet ?: false
                            )

                            // The not-saved notice appears only under active cards. Expired cards
                            // always pass isNewCard = false below.
                            if (card.isNewCardNotSavedYet == true) {
                                // Each unsaved card gets its own notice directly under its row,
                                // and the notice's action goes to onNewCardNotSaved.
                                NewPaymentCardNotSavedMessage(
                                    onNewCardNotSaved
                                )
                            }
                        }
                    } else {
                        // This message replaces the whole active list, so it also appears when
                        // cards exist but all have expired.
                        Text(
                            text = stringResource(PaymentsStrings.noActiveCardsMessage),
                            modifier = Modifier.padding(
                                start = 16.dp,
                            ),
                            fontSize = 18.sp,
                            fontWeight = FontWeight.Bold,
                            letterSpacing = 0.16.em
                        )
                    }

                    Spacer(
                        modifier = Modifier.height(16.dp)
                    )

                    // The new card button is always rendered between the two sections, whatever
                    // the card list holds.
                    PaymentNewCardButton(
                        onPayWithANewCard = onPayWithANewCard
                    )

                    Spacer(
                        modifier = Modifier.height(32.dp)
                    )

                    // The expired header and its rows are omitted entirely when no card has
                    // expired, so an empty list shows no expired section.
                    if (state.savedCards.any { it.hasCardExpired() }) {
                        PaymentDetailsHeader(
                            text = stringResource(PaymentsStrings.expiredCardsHeader)
                        )

                        state.savedCards.filter { it.hasCardExpired() }.forEach { card ->
                            val cardImage = when (card.scheme) {
                                "Mastercard" -> Pair(Drawables.mastercardLogo, PaymentsStrings.mastercardEndingIn)
                                "Visa" -> Pair(Drawables.visaLogo, PaymentsStrings.visaEndingIn)
                                else -> Pair(Drawables.genericCardLogo, PaymentsStrings.cardEndingIn)
                            }

                            // Expired rows use the expiredOn string instead of expiresOn, and set
                            // isExpired to true. They still call onCardSelected, so the caller
                            // decides whether an expired card can be edited.
                            PaymentCardItem(
                                icon = cardImage.first,
                                expiryDateText = formatExpiryDate(PaymentsStrings.expiredOn, card.expiryDate),
                                cardDetails = stringResource(
                                    cardImage.second,
                                    card.lastFourDigits
                                ),
                                onAction = {
                                    onCardSelected(card)
                                },
                                isDefault = card.default,
                                isSelected = state.currentlyEditedCard == card,
                                isExpired = true,
                                isEditable = state.isEditingSavedCards,
                                isNewCard = false
                            )
                        }
                    }

                    Spacer(
                        modifier = Modifier.height(32.dp)
                    )
                }

                // Each dialog stays composed while its flag is true, so the caller must clear the
                // flag in the matching callbacks or the dialog remains on screen.
                if (state.isShowingDeleteDialog) {
                    DeleteDialog(
                        onDismiss = onDeleteDialogDismissed,
                        onConfirm = onDeleteDialogConfirmed
                    )
                }

                if (state.isShowingNewCardNotSavedDialog) {
                    NewCardNotSavedYetDialog(
                        onDismiss = onNewCardNotSavedDialogDismissed
                    )
                }

                // Confirm and dismiss both call onGoBackOptionsDialogDismissed, so the caller
                // cannot tell which was chosen.
                if (state.isShowGoBackOptionsAfterDeletingSavedCard) {
                    GoBackOptionsDialog(
                        onDismiss = onGoBackOptionsDialogDismissed,
                        onConfirm = onGoBackOptionsDialogDismissed
                    )
                }
            }

            // The empty clickable consumes taps, so rows and buttons underneath receive none while
            // isShowingProgressOverlay is true.
            if (state.isShowingProgressOverlay) {
                // Blocks touches on the screen while the overlay is visible
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .background(AppColors.translucentBlack)
                        .clickable { },
                    contentAlignment = Alignment.Center
                ) {
                    // The spinner is centred by the Box's contentAlignment and takes its colour
                    // from the payments colour resource.
                    CircularProgressIndicator(
                        color = colorResource(PaymentsColors.progressIndicator)
                    )
                }
            }
        }

        // Keeps the edit bottom sheet in sync with the state
        LaunchedEffect(state.isShowingEditBottomSheet) {
            // The effect restarts whenever the flag changes, cancelling any animation still
            // running from the previous value. show and hide suspend until their animation ends.
            if (state.isShowingEditBottomSheet) {
                modalSheetState.show()
            } else {
                modalSheetState.hide()
            }
        }
    }
}

/**
 * Tapping outside the dialog and pressing Cancel both call onDismiss, and only OK calls onConfirm.
 */
@Composable
fun DeleteDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        dismissButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(PaymentsStrings.deleteCardDialogTitle))
        },
        text = {
            Text(text = stringResource(PaymentsStrings.deleteCardDialogMessage))
        },
        backgroundColor = Color.White,
        contentColor = Color.Black
    )
}

/**
 * This dialog has a single button, labelled with the platform cancel string. Both that button and
 * an outside tap call onDismiss.
 */
@Composable
fun NewCardNotSavedYetDialog(
    onDismiss: () -> Unit,
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onDismiss() }) {
                Text(text = stringResource(android.R.string.cancel))
            }
        },
        title = {
            Text(text = stringResource(PaymentsStrings.newCardNotSavedDialogTitle))
        },
        text = {
            Text(text = stringResource(PaymentsStrings.newCardNotSavedDialogMessage))
        },
        backgroundColor = Color.White,
        contentColor = Color.Black
    )
}

/**
 * This dialog has only a confirm button labelled OK, and an outside tap calls onDismiss instead.
 */
@Composable
fun GoBackOptionsDialog(
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    AlertDialog(
        onDismissRequest = { onDismiss() },
        confirmButton = {
            TextButton(onClick = { onConfirm() }) {
                Text(text = stringResource(android.R.string.ok))
            }
        },
        title = {
            Text(text = stringResource(PaymentsStrings.goBackOptionsDialogTitle))
        },
        text = {
            Text(text = stringResource(PaymentsStrings.goBackOptionsDialogMessage))
        },
        backgroundColor = Color.White,
        contentColor = Color.Black
    )
}

/**
 * The preview supplies no-op callbacks, so taps in the preview change nothing. isEditingSavedCards
 * = true shows the rows in their editable form.
 */
@Preview(showSystemUi = true)
@Composable
fun PaymentCardsScreenPreview() {
    PaymentCardsScreen(
        state = PaymentsScreenState(
            newCardAmountFormatted = "£1,200.34",
            newCardAmount = 1200.34,
            savedCards = listOf(
                SavedCard(
                    id = "1",
                    lastFourDigits = "1234",
                    default = true,
                    scheme = "Visa",
                    expiryDate = "122032",
                    isNewCardNotSavedYet = false
                ),
                SavedCard(
                    id = "2",
                    lastFourDigits = "1234",
                    default = false,
                    scheme = "Mastercard",
                    expiryDate = "122032",
                    isNewCardNotSavedYet = false
                ),
                SavedCard(
                    id = "3",
                    lastFourDigits = "1234",
                    default = false,
                    scheme = "Mastercard",
                    expiryDate = "122020",
                    isNewCardNotSavedYet = false
                )
            ),
            isEditingSavedCards = true
        ),
        onSaveChangesAction = { },
        onBackAction = { },
        onCardSelected = { },
        onPayWithANewCard = { },
        onDeleteCard = { },
        onSetCardAsDefault = { },
        onDeleteDialogConfirmed = { },
        onDeleteDialogDismissed = { },
        onNewCardNotSaved = { },
        onUserDismissedEditBottomSheet = { },
        onNewCardNotSavedDialogDismissed = { },
        onDismissCardLimitBanner = { },
        onGoBackOptionsDialogDismissed = { },
    )
}

// Expiry dates arrive as MMYYYY, or MYYYY for single-digit months
@Composable
private fun formatExpiryDate(resId: Int, expiryDate: String): String =
    stringResource(
        resId,
        if (expiryDate.length == 5) expiryDate.take(1) else expiryDate.take(2),
        expiryDate.takeLast(2)
    )
