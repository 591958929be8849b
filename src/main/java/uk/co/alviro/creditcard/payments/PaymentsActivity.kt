/*
 * Drives the card payment flow by observing the view model's screen state and composing the
 * content for one state value at a time, with each user event wired straight to a
 * PaymentsViewModel method. The view model is started once with the faster-payments flag from the
 * intent and owns the flow state and back handling, while the activity only renders. Exit states
 * set a result code and finish, which is how the caller learns the outcome.
 */
package uk.co.alviro.creditcard.payments

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.material.AlertDialog
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.State
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState
import uk.co.alviro.creditcard.payments.models.PaymentsScreenState.ScreenState
import uk.co.alviro.creditcard.payments.ui.screens.CardDetailsScreen
import uk.co.alviro.creditcard.payments.ui.screens.ComposableSingletons
import uk.co.alviro.creditcard.payments.ui.screens.ConfirmPaymentScreen
import uk.co.alviro.creditcard.payments.ui.screens.LoadingScreen
import uk.co.alviro.creditcard.payments.ui.screens.OtherAmountScreen
import uk.co.alviro.creditcard.payments.ui.screens.PaymentCardsScreen
import uk.co.alviro.creditcard.payments.ui.screens.SelectAmountScreen
import uk.co.alviro.creditcard.payments.ui.screens.SuccessScreen

/**
 * Native card payment flow, opened by the navigator for PAYMENTS_ACTIVITY. Each screen is chosen
 * from PaymentsScreenState.screenState; the exit states finish the activity.
 */
class PaymentsActivity : BaseViewModelActivity() {

    /**
     * Obtained through viewModels with the base class's viewModelFactory, so the same instance
     * survives configuration changes and keeps the flow position.
     */
    val viewModel: PaymentsViewModel by viewModels { viewModelFactory }

    /**
     * System back steps back through the flow; the view model decides when it exits.
     */
    @Deprecated("Deprecated in Java")
    override fun onBackPressed() {
        // super.onBackPressed is not called, so back does not finish the activity directly;
        // leaving happens when goBack moves the state to an exit value.
        viewModel.goBack()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // start runs only on a fresh launch, so a rotation does not call it again. A missing extra
        // reads as false, meaning faster payments are unavailable.
        if (savedInstanceState == null) {
            viewModel.start(intent.getBooleanExtra("faster_payments_available", false))
        }

        setContent {
            // Until the LiveData emits, a default PaymentsScreenState is rendered, so the first
            // frame shows whatever screen that default selects.
            val state: State<PaymentsScreenState> = viewModel.screenState.observeAsState(
                initial = PaymentsScreenState()
            )
            MaterialTheme {
                // Every branch reads state.value, so any new emission recomposes and can swap the
                // whole screen.
                when (state.value.screenState) {
                    // The loading screen carries retry and cancel handlers for a failed
                    // initialisation.
                    ScreenState.INITIALISATION -> LoadingScreen(
                        state = state.value,
                        onRetryInitialisation = viewModel::onRetryInitialisation,
                        onCancelInitialisation = viewModel::onCancelInitialisation,
                    )

                    ScreenState.SELECT_AMOUNT_SCREEN -> SelectAmountScreen(
                        state = state.value,
                        onOptionSelected = viewModel::onOptionSelected,
                        onContinueAction = viewModel::onSelectAmountContinue,
                        onBackAction = viewModel::goBack,
                        onBoostedPaymentLearnMore = viewModel::onBoostedPaymentLearnMore,
                        onContractualMinimumLearnMore = viewModel::onContractualMinimumLearnMore,
                        onLearnMoreDialogDismiss = viewModel::onLearnMoreDialogDismiss,
                    )

                    // The other-amount screen reuses the contractual-minimum learn-more handlers
                    // of the select-amount screen.
                    ScreenState.OTHER_AMOUNT_SCREEN -> OtherAmountScreen(
                        state = state.value,
                        onAmountChanged = viewModel::onOtherAmountChanged,
                        onContinueAction = viewModel::onOtherAmountContinue,
                        onBackAction = viewModel::goBack,
                        onWarningDialogDismissed = viewModel::onWarningDialogDismissed,
                        onWarningDialogOK = viewModel::onWarningDialogOK,
                        onLearnMore = viewModel::onContractualMinimumLearnMore,
                        onLearnMoreDialogDismiss = viewModel::onLearnMoreDialogDismiss,
                    )

                    ScreenState.CARD_DETAILS -> CardDetailsScreen(
                        state = state.value,
                        onCardNumberChanged = viewModel::onCardNumberChanged,
                        onExpiryDateChanged = viewModel::onExpiryDateChanged,
                        onCVVChanged = viewModel::onCVVChanged,
                        onContinueAction = viewModel::onCardDetailsContinue,
                        onBackAction = viewModel::goBack,
                        onSaveCardTapped = viewModel::onSaveCardTapped,
                        onSaveCardUnavailableDialogDismissed = viewModel::onSaveCardUnavailableDialogDismissed,
                        onMakeNewCardDefault = viewModel::onMakeNewCardDefault,
                        onManageSavedCardsSelected = viewModel::onManageSavedCardsSelected,
                        onSaveCardReachedLimitDialogDismissed = viewModel::onSaveCardReachedLimitDialogDismissed,
                    )

                    // The confirm screen shares onCVVChanged with the card details screen, so CVV
                    // input from either goes to one handler.
                    ScreenState.CONFIRM_PAYMENT -> ConfirmPaymentScreen(
                        state = state.value,
                        onCVVChanged = viewModel::onCVVChanged,
                        onContinueAction = viewModel::onConfirmPayment,
                        onBackAction = viewModel::goBack,
                        onSelectDifferentAmount = viewModel::onSelectDifferentAmount,
                        onPaymentMethodClicked = viewModel::onPaymentMethodClicked,
                    )

                    // Saved-card management: selection, deletion with a confirm dialog, default
                    // setting and the card-limit banner all report to the view model.
                    ScreenState.PAYMENT_CARDS_SCREEN -> PaymentCardsScreen(
                        state = state.value,
                        onSaveChangesAction = viewModel::onSaveChangesAction,
                        onBackAction = viewModel::goBack,
                        onCardSelected = viewModel::onCardSelected,
                        onPayWithANewCard = viewModel::onPayWithANewCard,
                        onDeleteCard = viewModel::onDeleteCard,
                        onSetCardAsDefault = viewModel::onSetCardAsDefault,
                        onDeleteDialogDismissed = viewModel::onDeleteDialogDismissed,
                        onDeleteDialogConfirmed = viewModel::onDeleteDialogConfirmed,
                        onNewCardNotSaved = viewModel::onNewCardNotSaved,
                        onUserDismissedEditBottomSheet = viewModel::onUserDismissedEditBottomSheet,
                        onNewCardNotSavedDialogDismissed = viewModel::onNewCardNotSavedDialogDismissed,
                        onDismissCardLimitBanner = viewModel::onDismissCardLimitBanner,
                        onGoBackOptionsDialogDismissed = viewModel::onGoBackOptionsDialogDismissed,
                    )

                    ScreenState.SUCCESS_SCREEN -> SuccessScreen(
                        state = state.value,
                        onContinueAction = viewModel::onSuccessContinue,
                    )

                    // The error state is a dialog rather than a screen: tapping outside and Cancel
                    // both call goBack, while the confirm button retries through onErrorTryAgain.
                    // A null errorTitle falls back to PaymentsStrings.errorTitle, and a null
                    // errorBody leaves the dialog with no body text.
                    ScreenState.ERROR_SCREEN -> AlertDialog(
                        onDismissRequest = viewModel::goBack,
                        confirmButton = {
                            TextButton(
                                onClick = viewModel::onErrorTryAgain,
                                content = ComposableSingletons.ErrorScreenLambdas.errorFirstLambda
                            )
                        },
                        dismissButton = {
                            TextButton(onClick = viewModel::goBack) {
                                // Cancel uses the platform's own cancel string rather than an app
                                // resource.
                                Text(text = stringResource(android.R.string.cancel))
                            }
                        },
                        title = {
                            Text(text = stringResource(state.value.errorTitle ?: PaymentsStrings.errorTitle))
                        },
                        text = state.value.errorBody?.let { body -> { Text(text = stringResource(body)) } },
                        backgroundColor = Color.White,
                        contentColor = Color.Black
                    )

                    // LaunchedEffect(Unit) runs once when this state is entered, not on every
                    // recomposition, so the result is set and finish is called a single time;
                    // RESULT_OK is the only success result here.
                    ScreenState.EXIT_TO_AS -> LaunchedEffect(Unit) {
                        setResult(RESULT_OK)
                        finish()
                    }

                    // These three states all finish with RESULT_CANCELED and no data intent, so
                    // the caller cannot tell them apart by the result alone.
                    ScreenState.EXIT,
                    ScreenState.EXIT_TO_PAY_ONLINE,
                    ScreenState.COLLECTIONS_USER_PAYMENT -> LaunchedEffect(Unit) {
                        setResult(RESULT_CANCELED)
                        finish()
                    }
                }
            }
        }
    }
}
