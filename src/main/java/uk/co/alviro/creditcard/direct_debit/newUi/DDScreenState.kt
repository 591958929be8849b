/*
 * Holds the direct debit screen's state as one immutable value: the screen being shown, the chosen
 * direct debit type, the flags for each dialogue, the entered payment and bank details, and the
 * status of requests and errors. Changes are made by building a new instance, for example with the
 * data class copy. Every field has a default, so a bare constructor gives the starting state.
 */
package uk.co.alviro.creditcard.direct_debit.newUi

import androidx.annotation.StringRes
import common.DefaultValues
import java.math.BigDecimal

/**
 * fixedAmount defaults to BigDecimal("0.0"), which has scale 1. It compares equal to zero with
 * compareTo but not with equals.
 */
data class DDScreenState(
    val screenState: ScreenState = ScreenState.InitialScreen,
    val ddType: DDType = DDType.Initial,
    val contractualMinDialogueShowing: Boolean = false,
    val boostedPaymentDialogueShowing: Boolean = false,
    val guaranteeDialogueShowing: Boolean = false,
    val recommendedDialogueShowing: Boolean = false,
    val validationFailureShowing: Boolean = false,
    val customerName: String = "",
    val boostedAmount: String = "",
    val isOwnBrand: Boolean = true,
    val fixedAmountString: String = "",
    val fixedAmount: BigDecimal = BigDecimal(0.0.toString()),
    val sortCode: String = "",
    val accountNumber: String = "",
    val consent: Boolean = false,
    val invalidFixedInput: Boolean = false,
    val hasInitialisationFailed: Boolean = false,
    @StringRes val ddTypeTitle: Int = 0,
    val isRequestPending: Boolean = false,
    val errorDialogueShowing: Boolean = false,
    @StringRes val errorAmountText: Int = DefaultValues.defaultErrorAmountText,
    val journeyName: String = ""
) {
    /**
     * Initial is the ddType before any other type is set.
     */
    enum class DDType {
        Initial, Boosted, Statement, Fixed, Requested
    }

    // The direct debit type a screen belongs to; it is taken but not stored.
    sealed class ScreenState(type: DDType = DDType.Initial) {
        /**
         * InitialScreen is the default screenState.
         */
        object InitialScreen : ScreenState()
        object SummaryScreen : ScreenState()
        /**
         * Only Boosted, Statement, Fixed and Requested screens pass a type; the rest fall back to
         * Initial.
         */
        object BoostedScreen : ScreenState(DDType.Boosted)
        object StatementScreen : ScreenState(DDType.Statement)
        object FixedScreen : ScreenState(DDType.Fixed)
        object ReviewScreen : ScreenState()
        object ConfirmationScreen : ScreenState()
        object SuccessScreen : ScreenState()
        object ErrorScreen : ScreenState()
        object RequestedScreen : ScreenState(DDType.Requested)
        object LoadingScreen : ScreenState()
    }
}
