/*
 * Holds every value a card payment screen needs in one immutable data class, with nested types for
 * the current screen, the error kind, the chosen amount and the card scheme. Each field has a
 * default, so `PaymentsScreenState()` is a complete starting state: screen `INITIALISATION`, error
 * `NONE`, option `Default`, scheme `UNKNOWN`, numbers zero, strings empty and nullable cards null.
 * Changes are made by building a new instance, typically with the generated `copy`, rather than by
 * mutating fields. Many amounts are kept twice, as a `Double` and as a matching `...Str` field,
 * and nothing in the class keeps the two in step.
 */
package uk.co.alviro.creditcard.payments.models

import uk.co.alviro.android.dataclasses.SavedCard

/**
 * Equality and `copy` cover every constructor property, `savedCards` included, so two states are
 * equal only when every flag, string, number and list element matches. The three error `Int?`
 * fields start null, and only the try-again, pay-online and skip-for-now button flags default to
 * true; `okButtonVisible` and `transferDetailsVisible` default to false.
 */
data class PaymentsScreenState(
    val screenState: ScreenState = ScreenState.INITIALISATION,
    val errorState: ErrorState = ErrorState.NONE,
    val brandName: String = "",
    val fasterPaymentsAvailable: Boolean = false,
    val isAmountPrepopulated: Boolean = false,
    val dueDate: String ="" ,
    val currentBalance: Double = 0.0,
    val currentBalanceStr: String = "",
    val currentBalanceShown: Boolean = false,
    val statementBalance: Double = 0.0,
    val statementBalanceStr: String = "",
    val statementBalanceShown: Boolean = false,
    val statementBalanceEnabled: Boolean = false,
    val boostedPayment: Double = 0.0,
    val boostedPaymentStr: String = "",
    val boostedPaymentShown: Boolean = false,
    val boostedPaymentEnabled: Boolean = false,
    val paymentRequested: Double = 0.0,
    val paymentRequestedStr: String = "",
    val paymentRequestedShown: Boolean = false,
    val paymentRequestedEnabled: Boolean = false,
    val otherAmountButtonEnabled: Boolean = false,
    val delta: String = "",
    val optionSelected: AmountOption = AmountOption.Default,
    val isInPD36: Boolean = false,
    val hasPromoPlan: Boolean = false,
    val hasBnpl: Boolean = false,
    val isUserInCollections: Boolean = false,
    val statementBalanceBody: Int = 0,
    val currentBalanceBody: Int = 0,
    val paymentRequestedBody: Int = 0,
    val boostedPaymentLearnMoreDialogShowing: Boolean = false,
    val contractualMinimumLearnMoreDialogShowing: Boolean = false,
    val cardNo: String = "",
    val expiryDate: String = "",
    val cvv: String = "",
    val isCardNoCheckVisible: Boolean = false,
    val isCardNoInvalid: Boolean = false,
    val isExpiryCheckVisible: Boolean = false,
    val isExpiryInvalid: Boolean = false,
    val isCvvCheckVisible: Boolean = false,
    val isCvvInvalid: Boolean = false,
    val hasCardDetailsMultipleErrors: Boolean = false,
    val isCardDetailsContinueButtonEnabled: Boolean = false,
    val paymentAmount: Double = 0.0,
    val paymentAmountStr: String = "",
    val newCardAmount: Double = 0.0,
    val newCardAmountFormatted: String = "",
    val optionSelectedStr: String = "",
    val cardScheme: CardScheme = CardScheme.UNKNOWN,
    val cardLastFourDigits: String = "",
    val paymentDate: String = "",
    val paymentReference: String = "",
    val isCardSaved: Boolean = false,
    val paymentScheme: String = "",
    val is3DSAuthenticationRequired: Boolean = false,
    val sessionId: String = "",
    val pspSessionId: String = "",
    val pspSecret: String = "",
    val isShowCardSavedResult: Boolean = false,
    val analyticsSuccessId: String = "",
    val is3DSAuthorisationCompleted: Boolean = false,
    val isPaymentResultLoading: Boolean = false,
    val otherAmount: Double = 0.0,
    val otherAmountStr: String = "",
    val defaultMinAmount: Double = 0.0,
    val defaultMinAmountStr: String = "",
    val warningDialogBody: Int = 0,
    val showMinimumAmountWarningDialog: Boolean = false,
    val showCurrentBalanceErrorMessage: Boolean = false,
    val showLessThanMinAmountError: Boolean = false,
    val otherAmountContinueButtonEnabled: Boolean = false,
    val hasInitialisationFailed: Boolean = false,
    val errorIcon: Int? = null,
    val errorTitle: Int? = null,
    val errorBody: Int? = null,
    val tryAgainButtonVisible: Boolean = true,
    val payOnlineButtonVisible: Boolean = true,
    val skipForNowButtonVisible: Boolean = true,
    val okButtonVisible: Boolean = false,
    val transferDetailsVisible: Boolean = false,
    val analyticsErrorId: String = "",
    val hasValidSavedCards: Boolean = false,
    val savedCards: List<SavedCard> = emptyList(),
    val defaultCard: SavedCard? = null,
    val currentlySelectedCard: SavedCard? = null,
    val isSavedCardForFutureEnabled: Boolean = false,
    val isCardSaveRequested: Boolean = false,
    val isDefaultCardUpdateRequested: Boolean = false,
    val isCardFailedSave: Boolean = false,
    val isMakeNewCardDefaultSelected: Boolean = false,
    val isShowingSaveCardUnavailableDialog: Boolean = false,
    val selectedSavedCardToken: String = "",
    val isEditingSavedCards: Boolean = false,
    val currentlyEditedCard: SavedCard? = null,
    val isShowingDeleteDialog: Boolean = false,
    val isShowingProgressOverlay: Boolean = false,
    val isShowingNewCardNotSavedDialog: Boolean = false,
    val isShowingSavedCardsReachedLimitDialog: Boolean = false,
    val isShowingEditBottomSheet: Boolean = false,
    val hasDeletedSavedCard: Boolean = false,
    val isShowGoBackOptionsAfterDeletingSavedCard: Boolean = false
) {
    // Several values start with `EXIT` and name ways of leaving the flow rather than screens to
    // show. `INITIALISATION` is the default for `screenState`, so a new state always begins here.
    enum class ScreenState {
        INITIALISATION, SELECT_AMOUNT_SCREEN, CARD_DETAILS, CONFIRM_PAYMENT,
        SUCCESS_SCREEN, ERROR_SCREEN, OTHER_AMOUNT_SCREEN, PAYMENT_CARDS_SCREEN,
        EXIT, EXIT_TO_AS, EXIT_TO_PAY_ONLINE, COLLECTIONS_USER_PAYMENT
    }

    // `NONE` is the default for `errorState` and is the only value that names no error.
    enum class ErrorState {
        NONE, TRY_AGAIN, INVALID_CARD, GENERIC_DECLINE, DAILY_OR_MONTHLY_LIMIT,
        INVALID_ADDRESS, CARD_ISSUER_DECLINE, INVALID_SESSION
    }

    // Each object case is a singleton that is matched by identity, while `CUSTOM` carries data and
    // must be matched with `is CUSTOM`. `Default` is the starting value of `optionSelected` and is
    // a separate case from `Unselected`.
    sealed class AmountOption {
        object Statement: AmountOption()
        object Boosted: AmountOption()
        object PaymentRequested: AmountOption()
        object Default: AmountOption()
        object Other: AmountOption()
        /**
         * As a data class, two `CUSTOM` values are equal only when both `customAmountType` and
         * `customDescription` match, so the same type with a different description counts as a
         * different option.
         */
        data class CUSTOM(val customAmountType: String,
                          val customDescription: String): AmountOption()
        object Unselected: AmountOption()
    }

    // `UNKNOWN` is the default for `cardScheme` and is the only value that is not a named scheme.
    enum class CardScheme {
        UNKNOWN, VISA, MASTERCARD
    }
}
