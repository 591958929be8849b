/*
 * Chooses and launches the first screen a user sees after entering their passcode.
 * startNextScreenAfterPasscode gathers three inputs: a pending authorisation transaction (fetched
 * only when the PSD2 spend-auth permission is enabled), an interstitial notification and the
 * welcome-portal flag. A failure in any of those fetches is logged and treated as absent. It then
 * picks exactly one destination in a fixed priority order, using the helpers below to build
 * intents and extras. Any other non-cancellation failure ends on the main tabs screen.
 */
package uk.co.alviro.creditcard.utils.interstitials

import android.content.Context
import android.content.Intent
import android.os.Bundle
import kotlin.coroutines.cancellation.CancellationException
import androidx.core.os.bundleOf
import app.brand.BrandLogo
import app.config.BrandFeatureConfig
import app.usecases.IncrementLoginCountUseCase
import app.model.CacheAccountDetails
import app.model.InterstitialNotification
import app.model.PendingAuthorisationTransaction
import app.usecases.GetInterstitialNotificationUseCase
import permissions.UserPermissions
import app.usecases.GetPendingAuthorisationTransactionsUseCase
import uk.co.alviro.creditcard.app.navigation.NewdayAppNavigator
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.core.ui.widgets.cardart.CardArtUIModel
import uk.co.alviro.creditcard.credit_coach.AlveRioInterstitialActivity
import uk.co.alviro.creditcard.credit_coach.models.AlveRioScreenState
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.feature_welcome_portal.usecases.WelcomePermissionUseCase
import uk.co.alviro.creditcard.gpay.ui.WalletLoadInterstitialActivity
import uk.co.alviro.creditcard.gpay.usecase.CanShowGoogleWalletPromptUseCase
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.psd2_spend_auth.SpendAuthActivity
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.ui.going_paperless_interstitial.GoingPaperlessInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.AccountInterstitialActivity
import uk.co.alviro.creditcard.ui.interstitial.InterstitialPage
import uk.co.alviro.creditcard.ui.main.MainTabsActivity
import app.webview.WebViewEventListener

/**
 * This class is responsible for managing the journey of a user after login.
 *
 * Checks will be performed to check what needs to be shown next. For example, show one of the following screens:
 * - The welcome portal
 * - A message about going paperless
 * - A Google Wallet prompt
 * - A Credit Coach prompt
 */
class PostLoginManager(
    private val shouldShowGaldaLioModuleUseCase: WelcomePermissionUseCase,
    private val canShowGoogleWalletPromptUseCase: CanShowGoogleWalletPromptUseCase,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
    private val getInterstitialNotificationUseCase: GetInterstitialNotificationUseCase,
    private val getPendingAuthorisationTransactionsUseCase: GetPendingAuthorisationTransactionsUseCase,
    private val cacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
    private val permissionsProvider: UserPermissions,
    private val incrementLoginCountUseCase: IncrementLoginCountUseCase,
    private val brandLogoMapper: BrandLogo,
    private val logger: WebViewEventListener
) {

    /**
     * Start the next screen after the passcode has been entered. Possible screen destinations are:
     *
     * - SpendAuthActivity (transaction authentication) if there is a transaction pending authorisation
     * - GaldaLioActivity
     * - GoingPaperlessInterstitialActivity
     * - AccountInterstitialActivity
     * - WalletLoadInterstitialActivity
     * - AlveRioInterstitialActivity
     * - MainTabsActivity
     */
    suspend fun startNextScreenAfterPasscode(context: Context, newDayAppNavigator: NewdayAppNavigator) {
        // Any exception other than cancellation not caught by the inner blocks, including from the customer details lookup
        // or the later eligibility checks, ends here and falls back to the main tabs screen.
        try {
            // Stays null when the permission is off or the fetch fails, so only a successfully
            // fetched transaction can reach the top-priority spend-auth branch.
            val transactionForAuth: PendingAuthorisationTransaction? = if (permissionsProvider.isPsd2AuthSpendEnabled()) {
                // Fetch a transaction pending authorisation
                try {
                    // A failure here is caught locally and logged, so the remaining checks still
                    // run instead of jumping straight to the outer main-tabs fallback.
                    getPendingAuthorisationTransactionsUseCase.execute(Unit)
                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                    null
                }
            } else {
                null
            }

            // Fetch interstitial
            val interstitial: InterstitialNotification? = try {
                // Fetched whether or not a transaction exists, even though the spend-auth branch
                // below never uses it.
                getInterstitialNotificationUseCase.execute(Unit)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                null
            }

            // The login count is incremented only when no transaction awaits authorisation. This
            // call is not guarded, so if it throws, the outer catch opens main tabs and skips
            // every later check.
            if (transactionForAuth == null) {
                incrementLoginCountUseCase.execute(Unit)
            }

            // Perform welcome portal check
            val shouldShowTour: Boolean = try {
                // A failed welcome-portal check counts as false, letting the lower-priority
                // branches decide.
                shouldShowGaldaLioModuleUseCase.execute(Unit)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                false
            }

            when {
                // Branches are tested top to bottom and the first true one wins. For example, a
                // pending transaction plus a true tour flag launches spend auth only.
                transactionForAuth != null -> {
                    // Spend Authentication interstitial
                    val cacheAccountDetails = cacheAccountDetailsUseCase.getCustomerDetails(Unit)
                    // The customer-details lookup just above is not guarded. If it throws, the
                    // outer catch opens main tabs instead of this screen.
                    startSpendAuth(context, transactionForAuth, cacheAccountDetails)
                }

                shouldShowTour -> {
                    // Welcome portal
                    newDayAppNavigator.navigateTo(context, AppNavigator.Destination.WELCOME_PORTAL_ACTIVITY)
                }

                interstitial != null -> {
                    // Account Interstitial
                    val cacheAccountDetails = cacheAccountDetailsUseCase.getCustomerDetails(Unit)
                    showInterstitial(context, cacheAccountDetails, interstitial)
                }

                // The brand config check short-circuits, so the wallet-prompt use case is not
                // invoked at all when Google Pay is disabled.
                !BrandFeatureConfig.isGooglePayDisabled() && canShowGoogleWalletPromptUseCase(Unit) -> {
                    // Wallet load interstitial
                    startActivityWithExtras(
                        context,
                        WalletLoadInterstitialActivity(),
                        bundleOf(
                            "PRODUCT_NAME_FOR_GPAY" to "Pulse Card"
                        )
                    )
                }

                // Only reached when every higher branch is false. The interstitial type is sent as
                // the enum constant's name string.
                canShowAlveRioInterstitialUseCase.execute(true) -> {
                    val intent = Intent(context, AlveRioInterstitialActivity::class.java).putExtra(
                        "INTERSTITIAL_TYPE",
                        AlveRioScreenState.InterstitialType.FIRST.name
                    )
                    context.startActivity(intent)
                }

                else -> {
                    // Main screen
                    MainTabsActivity.start(context)
                }
            }
        } catch (e: CancellationException) {
            // CancellationException is itself an Exception, so this catch must come before the
            // generic one. Rethrowing it keeps coroutine cancellation from being logged and turned
            // into navigation.
            throw e
        } catch (e: Exception) {
            // Fallback in case of any failure
            logger.onThrowableLogged(e)
            // Reached for unguarded failures such as the customer-details lookup, the login count
            // or an eligibility use case throwing.
            MainTabsActivity.start(context)
        }
    }

    /**
     * Shows the required interstitial.
     */
    fun showInterstitial(
        context: Context,
        cacheAccountDetails: CacheAccountDetails?,
        interstitial: InterstitialNotification
    ) {
        // Only an interstitial whose id equals the e-statement constant gets the going-paperless
        // screen, which also needs customer details. Every other id uses the generic account
        // interstitial page.
        if (interstitial.interstitialId == E_STATEMENT_TYPE) {
            showGoingPaperlessInterstitial(context, cacheAccountDetails, interstitial)
        } else {
            showAccountInterstitial(context, interstitial)
        }
    }

    fun showGoingPaperlessInterstitial(
        context: Context,
        cacheAccountDetails: CacheAccountDetails?,
        interstitial: InterstitialNotification
    ) {
        // The email address is null when the customer details or their email are missing.
        context.startActivity(
            GoingPaperlessInterstitialActivity.createIntent(
                context = context,
                interstitialID = interstitial.interstitialId,
                emailAddress = cacheAccountDetails?.emailAddress
            )
        )
    }

    fun showAccountInterstitial(context: Context, interstitial: InterstitialNotification) {
        // Converts the notification's headings, content and action links into the page model the
        // generic interstitial screen takes.
        val model = interstitial.toInterstitialPage()
        context.startActivity(AccountInterstitialActivity.createIntent(context, model))
    }

    /**
     * Start the transaction authentication activity, [SpendAuthActivity] with all required properties.
     */
    private fun startSpendAuth(
        context: Context,
        transaction: PendingAuthorisationTransaction,
        cacheAccountDetails: CacheAccountDetails?
    ) {
        // Falls back to an empty logo string when details or logo are null. The last four digits
        // come from the transaction, not from the account, and the card is always shown as active.
        val cardUiModel = CardArtUIModel(cacheAccountDetails?.logo ?: "", brandLogoMapper = brandLogoMapper).apply {
            cardLastFourNumber = transaction.cardLastDigits
            setState(CardArtUIModel.State.ACTIVE)
        }

        // Each key pairs with one transaction field, and the prepared card art model travels with
        // them.
        val bundle = bundleOf(
            "EXTRA_TRANSACTION_ID" to transaction.id,
            "EXTRA_MERCHANT_NAME" to transaction.merchantName,
            "EXTRA_CARD_LAST_DIGITS" to transaction.cardLastDigits,
            "EXTRA_TRANSACTION_VALUE" to transaction.transactionValue,
            "EXTRA_TRANSACTION_INT_VALUE" to transaction.transactionValueAsInteger,
            "EXTRA_TRANSACTION_CURRENCY" to transaction.transactionCurrency,
            "EXTRA_TRANSACTION_DATE" to transaction.transactionDate,
            "EXTRA_CARD_ART_UI_MODEL" to cardUiModel
        )

        // The SpendAuthActivity instance is created only so startActivityWithExtras can read its
        // runtime class.
        startActivityWithExtras(context, SpendAuthActivity(), bundle)
    }

    fun startActivityWithExtras(context: Context, activity: BaseViewModelActivity, bundle: Bundle?) {
        // Only the runtime class of the passed instance is used, so the instance itself is never
        // started or handed to the intent.
        val intent = Intent(context, activity.javaClass)
        // A null bundle yields an intent with no extras.
        bundle?.let { intent.putExtras(it) }

        context.startActivity(intent)
    }

    /**
     * Mapper method for converting the response models into the models required to be displayed on the [AccountInterstitialActivity].
     */
    private fun InterstitialNotification.toInterstitialPage(): InterstitialPage {
        // Buttons keep the order of actionLinks. They are not sorted by their order field.
        val buttons =
            actionLinks.map {
                InterstitialPage.Button(
                    type = when (it.order) {
                        0 -> InterstitialPage.ButtonType.Primary
                        1 -> InterstitialPage.ButtonType.Secondary
                        else -> InterstitialPage.ButtonType.Tertiary
                    },
                    text = it.name,
                    action = it.deepLink
                )
            }

        // The heading, sub-heading and content are passed as HTML fields. The buttons are copied
        // into a mutable list for the page model.
        return InterstitialPage(
            id = interstitialId,
            headerHtml = heading,
            subHeaderHtml = subHeading,
            bodyHtml = content,
            buttons = buttons.toMutableList(),
            isDismissible = isDismissible
        )
    }

    companion object {
        /**
         * The interstitial id that showInterstitial routes to the going-paperless screen.
         */
        private const val E_STATEMENT_TYPE = "EStatementPopUp"
    }
}
