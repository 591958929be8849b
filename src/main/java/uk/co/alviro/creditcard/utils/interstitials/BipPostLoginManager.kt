/*
 * Decides which screen follows a successful passcode entry: a pending spend authorisation screen
 * comes first, then the credit coach interstitial, otherwise home. The interstitial check and the
 * pending-transaction lookup both run before any navigation. If either throws, the error goes to
 * the logger and is treated as "don't show" or "none pending", so the user still reaches a screen.
 * The login count is incremented only on logins with no pending authorisation.
 */
package uk.co.alviro.creditcard.utils.interstitials

import android.content.Context
import android.os.Bundle
import androidx.core.os.bundleOf
import app.usecases.GetPendingAuthorisationTransactionsUseCase
import app.brand.BrandLogo
import app.webview.WebViewEventListener
import app.usecases.IncrementLoginCountUseCase
import app.model.PendingAuthorisationTransaction
import permissions.UserPermissions
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.credit_coach.usecase.WalletInterstitialUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator.Destination
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase

class BipPostLoginManager(
    private val permissionsProvider: UserPermissions,
    private val brandLogoMapper: BrandLogo,
    private val getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val cacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val shouldShowAlveRioInterstitialUseCase: WalletInterstitialUseCase,
    private val logger: WebViewEventListener,
) {
    suspend fun startNextScreenAfterPasscode(context: Context, newDayAppNavigator: NewdayAppNavigator) {
        // The interstitial check runs even when a pending authorisation later takes priority.
        val alveRioStartedAsLogin = try {
            shouldShowAlveRioInterstitialUseCase.canShow(Unit)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
            false
        }

        val pendingAuthorisation = getPendingAuthorisationTransaction()
        // When an authorisation is pending, this login is not counted.
        if (pendingAuthorisation == null) {
            incrementLoginCountUseCase.execute(Unit)
        }

        when {
            // Checked first, so a pending authorisation overrides the interstitial even when
            // canShow returned true.
            pendingAuthorisation != null -> {
                val extras = buildPsd2AuthExtras(pendingAuthorisation)
                newDayAppNavigator.navigateTo(context, Destination.SPEND_AUTH_ACTIVITY, extras)
            }
            alveRioStartedAsLogin -> {
                // Both flags are set to true for the interstitial screen.
                val extras = Bundle().apply { putBoolean("CREDIT_COACH_LOG_IN", true) }
                extras.putBoolean("CREDIT_COACH_STATE", true)
                newDayAppNavigator.navigateTo(
                    context,
                    Destination.CREDIT_COACH_INTERSTITIAL_ACTIVITY,
                    extras,
                )
            }
            else -> newDayAppNavigator.navigateTo(context, Destination.HOME_ACTIVITY)
        }
    }

    /**
     * Returns null in two cases: when the spend-authorisation permission is off, and when the
     * lookup throws. Both make the caller fall through to the other destinations.
     */
    private suspend fun getPendingAuthorisationTransaction(): PendingAuthorisationTransaction? {
        // Only get pending transaction if user has permission to read transactions
        if (!permissionsProvider.isPsd2AuthSpendEnabled()) {
            return null
        }
        return try {
            getPendingAuthorisationTransactionsUseCase.execute(Unit)
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
            null
        }
    }

    /**
     * Suspends because it fetches customer details for the card art logo. A missing customer or
     * logo falls back through orEmpty instead of failing.
     */
    private suspend fun buildPsd2AuthExtras(pendingPsd2Transaction: PendingAuthorisationTransaction): Bundle =
        bundleOf(
            "EXTRA_TRANSACTION_ID" to pendingPsd2Transaction.id,
            "EXTRA_MERCHANT_NAME" to pendingPsd2Transaction.merchantName,
            "EXTRA_CARD_LAST_DIGITS" to pendingPsd2Transaction.cardLastDigits,
            "EXTRA_TRANSACTION_VALUE" to pendingPsd2Transaction.transactionValue,
            "EXTRA_TRANSACTION_INT_VALUE" to pendingPsd2Transaction.transactionValueAsInteger,
            "EXTRA_TRANSACTION_CURRENCY" to pendingPsd2Transaction.transactionCurrency,
            "EXTRA_TRANSACTION_DATE" to pendingPsd2Transaction.transactionDate,
            "EXTRA_CARD_ART_UI_MODEL" to CardArtUIModel(
                logo = cacheAccountDetailsUseCase.getCustomerDetails(Unit)?.logo.orEmpty(),
                brandLogoMapper = brandLogoMapper,
            ).apply {
                // The last digits and the ACTIVE state are set after construction, inside apply,
                // before the model goes into the bundle.
                cardLastFourNumber = pendingPsd2Transaction.cardLastDigits
                setState(CardArtUIModel.State.ACTIVE)
            },
        )
}
