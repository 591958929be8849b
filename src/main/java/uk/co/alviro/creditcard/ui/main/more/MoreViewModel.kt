/*
 * Backs the "More" screen. It builds the menu for the current sign-in state, fills an account
 * header from cached customer details, and exposes flags for chat visibility and unread e-letters.
 * loadMenu publishes the sign-in flags and the menu at once, then fills the header in a coroutine
 * when signed in. The chat LiveData are derived from chatProvider.chatState and re-read the
 * sign-in state on each chat emission, not when sign-in changes. Logout, user switching and
 * interstitial checks are handed to appState or the use case inside viewModelScope coroutines.
 */
package uk.co.alviro.creditcard.ui.main.more

import android.content.res.Resources
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.viewModelScope
import app.brand.BrandLogo
import app.config.CombinedFeatureFlags
import app.config.SharedPrefsFeatureToggleStore
import app.core.DispatcherProvider
import app.core.ResourceProvider
import app.model.ListItem
import accountcard.ItemAccountNumberCardUiModel
import analytics.AnalyticsLogger
import app.webview.WebViewEventListener
import chat.session.ChatSession
import presentation.AppSession
import com.newday.pulse.R
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.credit_coach.usecase.CanShowAlveRioInterstitialUseCase
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.core.utils.toTitleCase

class MoreViewModel(
    private val moreMenuItemFactory: MoreMenuBuilder,
    private val appState: AppSession,
    private val canShowAlveRioInterstitialUseCase: CanShowAlveRioInterstitialUseCase,
    private val getCacheAccountDetailsUseCase: GetCustomerDetailsUseCase,
    private val getAccountDetailsUseCase: GetAccountUseCase,
    private val analytics: AnalyticsLogger,
    private val chatProvider: ChatSession,
    private val resourcesHelper: ResourceProvider,
    private val userPermissions: CombinedFeatureFlags,
    brandLogoMapper: BrandLogo,
    private val featureToggles: SharedPrefsFeatureToggleStore,
    private val dispatchers: DispatcherProvider,
    val logger: WebViewEventListener
) : BaseViewModel() {

    /**
     * Holds no value until loadMenu runs, so observers get nothing before that.
     */
    val menuItems =
        MutableLiveData<List<ListItem<SectionItem>?>>()

    val isAuthenticated = MutableLiveData<Boolean>()
    /**
     * Set together with isAuthenticated, but loadMenu clears only this one when the
     * customer-details load throws, so the two can differ.
     */
    val isAuthenticatedFlag = MutableLiveData<Boolean>()


    /**
     * When signed in this is always false; otherwise it needs both the chat state check and the
     * unauthenticated-chat feature flag.
     */
    val showUnauthenticatedChat: LiveData<Boolean> = chatProvider.chatState.map { state ->
        if (appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED) false else {
            chatProvider.isInState(state) && userPermissions.isUnauthenticatedChatEnabled()
        }
    }
    /**
     * True only for a signed-in user whose session is ChatSessionActive with unread messages; an
     * active session with hasUnreadMessages false gives false.
     */
    private val showAuthenticatedChat: LiveData<Boolean> = chatProvider.chatState.map { state ->
        val isAuthenticated = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED
        val hasUnread = state is ChatSession.ChatState.ChatSessionActive && state.hasUnreadMessages
        isAuthenticated && chatProvider.isInState(state) && hasUnread
    }
    val showChat: LiveData<Boolean> = showAuthenticatedChat
    /**
     * Any state that is not ChatSessionActive maps to false.
     */
    val hasUnreadMessages: LiveData<Boolean> = chatProvider.chatState.map { state ->
        (state as? ChatSession.ChatState.ChatSessionActive)?.hasUnreadMessages ?: false
    }

    /**
     * Starts false and is written by refreshUnreadELetters and by the authenticated branch of
     * loadMenu.
     */
    private val unreadELetters = MutableLiveData(false)
    val unreadELettersState: LiveData<Boolean> = unreadELetters

    /**
     * Mutated field by field rather than replaced, so loadMenu calls notifyChange after its
     * updates.
     */
    var accountHeader = ItemAccountNumberCardUiModel(brandLogoMapper = brandLogoMapper)
        private set

    val screenTitle: String = "More"

    /**
     * Both flags start false so observers see the signed-out state until loadMenu runs.
     */
    init {
        isAuthenticated.value = false
        isAuthenticatedFlag.value = false
        analytics.logMessage(screenTitle)
    }


    fun trackSearch(filteredTitle: String) {
        analytics.logNamedEvent(screenTitle, filteredTitle)
    }
    fun trackUnauthenticatedChat() {
        analytics.logNamedEvent(screenTitle,"UnauthenticatedChat")
    }

    /**
     * Null means no check has finished yet, which is distinct from a false answer.
     */
    private val alveRioInterstitialVisible = MutableLiveData<Boolean?>(null)
    val alveRioInterstitialShown: LiveData<Boolean?> = alveRioInterstitialVisible

    /**
     * The chat session is cleared before the login screen is shown.
     */
    fun logout() {
        viewModelScope.launch(context = dispatchers.io) {
            analytics.logNamedEvent(screenTitle, "Logout")
            appState.clearChatSessionWhenUserLogsOut()
            appState.showLoginScreen()
        }
    }

    /**
     * forceRefresh bypasses any cached account; on failure the error is logged and the previous
     * flag value stays.
     */
    fun refreshUnreadELetters() {
        viewModelScope.launch{
            try {
                val accountDetails = getAccountDetailsUseCase.getAccount(forceRefresh = true)
                unreadELetters.value = accountDetails.hasUnreadLetters
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
            }
        }
    }

    /**
     * The event is logged synchronously. The coroutine then switches the user before clearing the
     * chat manager.
     */
    fun switchUser() {
        analytics.logNamedEvent(screenTitle, "SwitchUser")
        viewModelScope.launch(context = dispatchers.defaultDispatcher) {
            appState.switchUser()
            appState.clearChatManagerWhenSwitchUser()
        }
    }

    fun checkAlveRioInterstitial() {
        viewModelScope.launch {
            try {
                val show = canShowAlveRioInterstitialUseCase.execute(false)
                // LiveData.value may only be set on the main thread, so the result is posted
                // there.
                withContext(Dispatchers.Main) {
                    alveRioInterstitialVisible.value = show
                }
            }catch (e: Exception) {
                logger.onThrowableLogged(e)
            }

        }
    }

    /**
     * The menu and flags are set synchronously. Only the header and unread e-letters wait for the
     * coroutine.
     */
    fun loadMenu(resources: Resources) {
        val authenticated = appState.getAuthState() == AppNavigator.AuthState.AUTHENTICATED
        isAuthenticated.value = authenticated
        isAuthenticatedFlag.value = authenticated
        menuItems.value = moreMenuItemFactory.buildMenu(
            authenticated,
            resources,
            featureToggles)

        if(authenticated) {
            viewModelScope.launch {
                try {
                    val cacheDetails = getCacheAccountDetailsUseCase.getCustomerDetails(Unit)
                    if (cacheDetails != null) {
                        // Each header field comes straight from the cached details, and the
                        // account name is converted to title case.
                        accountHeader.customerName = cacheDetails.accountName.toTitleCase()
                        accountHeader.accountNumber = cacheDetails.accountNumber
                        accountHeader.previousBrand = cacheDetails.previousBrand
                        accountHeader.organization = cacheDetails.org

                        // Built from the organization before the branch below decides whether it
                        // is used.
                        val previousBrandTitle =
                            resourcesHelper.getFormattedString(
                                R.string.more_previous_brand_title,
                                accountHeader.organization
                            )

                        // Without a brand title the generic account label is shown instead
                        accountHeader.accountInfo = if (accountHeader.organization.isNullOrEmpty()) {
                            // Used when the organization is null or empty: the account label is
                            // followed by the account number.
                            resourcesHelper.getFormattedString(
                                R.string.more_account_title_or_previous_brand_plus_account_number,
                                resourcesHelper.getString(R.string.label_account),
                                accountHeader.accountNumber
                            )
                        } else {
                            // Used for a non-empty organization: the previous-brand title is
                            // followed by the account number.
                            resourcesHelper.getFormattedString(
                                R.string.more_account_title_or_previous_brand_plus_account_number,
                                previousBrandTitle,
                                accountHeader.accountNumber
                            )
                        }

                        accountHeader.organization = cacheDetails.org
                        accountHeader.logo = cacheDetails.logo
                        // Called after logo and organization are set so the brand logo is derived
                        // from the new values.
                        accountHeader.updateBrandLogo()
                        accountHeader.notifyChange()
                        unreadELetters.value = cacheDetails.hasUnreadELetters
                    }
                }catch(e: Exception) {
                    // Any failure leaves the header unchanged and marks this flag false while
                    // isAuthenticated stays true.
                    isAuthenticatedFlag.value = false
                }
            }
        }
    }
}
