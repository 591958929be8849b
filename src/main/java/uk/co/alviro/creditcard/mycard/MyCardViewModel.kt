/*
 * Keeps the whole my-card tab state in one LiveData of MyCardScreenState. Each change replaces
 * that state with a copy. A second LiveData carries one-off events for opening the name options.
 * loadCards fetches the cards and wallet eligibility, clamps the selected index and works out the
 * button flags again. toggleFreeze and onResume call loadCards again after actions that may change
 * the cards. The host must call pause before onResume, because onResume acts only after a pause.
 * setLauncher must run before openPasscode, or openPasscode does nothing. loadCards copies the
 * stored sections into the menu, so if a load finishes before buildSections, the menu stays empty
 * until buildSections runs.
 */
package uk.co.alviro.creditcard.mycard

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.brand.BrandLogo
import app.webview.WebViewEventListener
import callbacks.IntentCallback
import config.RemoteConfig
import kotlinx.coroutines.launch
import permissions.UserPermissions
import uk.co.alviro.android.dataclasses.CardFreezeUnfreezeRequest
import uk.co.alviro.android.dataclasses.NameOptions
import uk.co.alviro.creditcard.core.repo.GooglePayHandler
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.IntentProvider
import uk.co.alviro.creditcard.gpay.usecase.CanShowAddToGooglePayButtonUseCase
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.model.data.SectionItem.Companion.Section
import uk.co.alviro.creditcard.mycard.composables.DisplayCardData
import uk.co.alviro.creditcard.mycard.composables.MyCardScreenState
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.shared_usecases.GetOfferUseCase
import usecase.FreezeCardUseCase
import usecase.GetNameOptionsUseCase
import usecase.UnfreezeCardUseCase
import usecase.UpdateCardFlagUseCase

/**
 * State holder of the my-card tab: loads the cards, freezes and unfreezes the selected one, adds
 * it to Google Pay and opens the card menu sections.
 */
@Suppress("TooManyFunctions", "LongParameterList")
class MyCardViewModel(
    private val updateCardFlagUseCase: UpdateCardFlagUseCase,
    private val getNameOptionsUseCase: GetNameOptionsUseCase,
    private val freezeCardUseCase: FreezeCardUseCase,
    private val unfreezeCardUseCase: UnfreezeCardUseCase,
    private val canShowAddToGooglePayButtonUseCase: CanShowAddToGooglePayButtonUseCase,
    private val getOfferUseCase: GetOfferUseCase,
    private val googlePayManager: GooglePayHandler,
    private val userPermissions: UserPermissions,
    private val remoteConfig: RemoteConfig,
    private val brandLogoMapper: BrandLogo,
    private val appNavigator: AppNavigator,
    private val passcodeIntentProvider: IntentProvider,
    private val logger: WebViewEventListener,
) : BaseViewModel() {

    /**
     * Events for the UI that happen once. OpenObleZa carries the name options, which may be null,
     * that handleSavedSection fetched.
     */
    sealed class MyCardEvent {
        data class OpenObleZa(val options: NameOptions?) : MyCardEvent()
    }

    /**
     * The state starts as a default MyCardScreenState. Every change sets a new copy, so observers
     * always receive a whole state.
     */
    private val mutableUiState = MutableLiveData(MyCardScreenState())
    val uiStateLiveData: LiveData<MyCardScreenState> = mutableUiState

    /**
     * Events starts with no value, so nothing is delivered until handleSavedSection posts. As with
     * any LiveData, a new observer also receives the last value posted.
     */
    private val mutableEvents = MutableLiveData<MyCardEvent>()
    val events: LiveData<MyCardEvent> = mutableEvents

    /**
     * A null launcher means openPasscode returns without navigating.
     */
    private var passcodeLauncher: ActivityResultLauncher<Intent>? = null
    /**
     * Kept so that loadCards and resetState can put the menu back into a state they rebuild.
     */
    private var sections: List<SectionItem> = listOf()
    /**
     * Set by pause. onResume acts only while this is true, then clears it.
     */
    private var isPaused = false
    /** Set while the name screen or the card activation, which may change the cards, is open. */
    private var reloadCardsOnResume = false

    /**
     * The LiveData starts non-null, and this class never sets it to null, so the fallback only
     * covers the nullable type.
     */
    private val state: MyCardScreenState
        get() = mutableUiState.value ?: MyCardScreenState()

    /**
     * getOrNull gives null when the index is out of range, for example index 0 with no cards.
     */
    private fun selectedCard(): DisplayCardData? = state.cardsList.getOrNull(state.indexOfSelectedCard)

    /**
     * Each section's URL comes from remoteConfig.buildUrl for the given key.
     */
    private fun section(list: MutableList<SectionItem>, section: Section, key: String) {
        list.add(SectionItem(section, remoteConfig.buildUrl(key)))
    }

    /**
     * The menu order is fixed. Card activation comes first, and only when native activation is
     * enabled, followed by five more sections, so the menu has five or six items.
     */
    fun buildSections() {
        val list = ArrayList<SectionItem>()
        if (userPermissions.isNativeCardActivationEnabled()) {
            section(list, Section.CARD_ACTIVATION, "card_activation")
        }
        section(list, Section.LOST_OR_STOLEN, "lost_or_stolen")
        section(list, Section.VIEW_MY_PIN, "view_my_pin")
        section(list, Section.MY_REWARDS, "my_rewards")
        section(list, Section.ADDITIONAL_CARD_HOLDERS, "additional_card_holders")
        section(list, Section.CREDIT_LIMIT_INCREASE, "credit_limit_increase")
        sections = list
        mutableUiState.value = state.copy(menuItems = list)
    }

    /**
     * shouldRetainFlags keeps the added-to-wallet and timeout flags from the previous state.
     * isRefreshing is passed to both the card use case and the wallet use case.
     */
    fun loadCards(shouldRetainFlags: Boolean = false, isRefreshing: Boolean = false) {
        viewModelScope.launch {
            mutableUiState.value = state.copy(isLoadingData = true)
            try {
                // A null result gives an empty card list and an empty logo, and the load still
                // succeeds.
                val data = updateCardFlagUseCase(isRefreshing)
                val cards = data?.cardsList.orEmpty()
                    .toCardItems(brandLogoMapper, remoteConfig, data?.nameOptions, data?.logo ?: "")
                // A failed wallet check is logged and hides the add button, and the rest of the
                // load still goes through.
                val canShowWallet = try {
                    canShowAddToGooglePayButtonUseCase.canShowAddToGooglePayButton(isRefreshing)
                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                    false
                }
                // State is read again after the suspending calls, so changes made in the meantime,
                // such as selectCard, are kept.
                val current = state
                // Example: with 3 cards and index 5, the range is 0..2, so the index becomes 2.
                // With no cards, size - 1 is -1 and is raised to 0, so the index is 0. Without
                // coerceAtLeast, coerceIn would throw on the empty range 0..-1.
                val index = current.indexOfSelectedCard.coerceIn(0, (cards.size - 1).coerceAtLeast(0))
                // cardDisplayName is set to a fixed value, which addToGooglePay later passes to
                // the wallet. The card details and name flags need both the permission and
                // matching data on the selected card; with no card they are false.
                mutableUiState.value = current.copy(
                    cardDisplayName = "Pulse Card",
                    cardsList = cards,
                    indexOfSelectedCard = index,
                    menuItems = sections,
                    canShowAddToWalletButton = canShowWallet,
                    canShowCardDetailsButton = userPermissions.isCardDetailsInAppEnabled() &&
                        cards.getOrNull(index)?.canShowCardDetails == true,
                    showObleZa = userPermissions.isObleZaEnabled() &&
                        cards.getOrNull(index)?.nameOptions != null,
                    isLoadingData = false,
                    apiError = null,
                    shouldShowAddedToWallet = shouldRetainFlags && current.shouldShowAddedToWallet,
                    didTimeOut = shouldRetainFlags && current.didTimeOut,
                )
            } catch (e: Exception) {
                // When the load fails, the previous cards stay and the error is shown through
                // apiError.
                logger.onThrowableLogged(e)
                mutableUiState.value = state.copy(isLoadingData = false, apiError = e)
            }
        }
    }

    /**
     * Only the loading flag is set here; it is cleared when loadCards finishes.
     */
    fun showRefreshing() {
        mutableUiState.value = state.copy(isLoadingData = true)
    }

    /**
     * A position outside the list leaves the state unchanged. The button flags are worked out in
     * the same way as in loadCards.
     */
    fun selectCard(position: Int) {
        val card = state.cardsList.getOrNull(position) ?: return
        mutableUiState.value = state.copy(
            indexOfSelectedCard = position,
            canShowCardDetailsButton = userPermissions.isCardDetailsInAppEnabled() && card.canShowCardDetails,
            showObleZa = userPermissions.isObleZaEnabled() && card.nameOptions != null,
        )
    }

    /**
     * isChecked true freezes the selected card and false unfreezes it. With no selected card,
     * nothing happens.
     */
    fun toggleFreeze(isChecked: Boolean) {
        val card = selectedCard() ?: return
        viewModelScope.launch {
            mutableUiState.value = state.copy(isLoadingData = true)
            try {
                // The card number together with the primary flag identifies the card to the use
                // case.
                val request = CardFreezeUnfreezeRequest(card.cardNumber, card.isPrimary)
                // Both use cases answer the card's frozen state after the call, not whether it was done.
                if (isChecked) freezeCardUseCase(request) else unfreezeCardUseCase(request)
                // The cached screen data was cleared by the use case, so the cards are fetched again.
                loadCards(shouldRetainFlags = true, isRefreshing = true)
            } catch (e: Exception) {
                // loadCards starts its own coroutine, so its errors are handled there. This catch
                // covers only the freeze or unfreeze call, and on that failure the cards are not
                // reloaded.
                logger.onThrowableLogged(e)
                mutableUiState.value = state.copy(isLoadingData = false, apiError = e)
            }
        }
    }

    /**
     * With a null activity or no wallet, the method returns before any state changes. After a
     * successful add, isAddingToWallet stays true until onResume checks the wallet again.
     */
    fun addToGooglePay(activity: FragmentActivity?) {
        activity ?: return
        if (!googlePayManager.isWalletAvailable) return
        viewModelScope.launch {
            mutableUiState.value = state.copy(isAddingToWallet = true)
            try {
                // The payment card that is sent to the wallet comes from the offer that
                // getOfferUseCase returns.
                val opc = getOfferUseCase.getOffer(false)
                googlePayManager.addCardToWallet(activity, opc.paymentCard, state.cardDisplayName)
            } catch (e: Exception) {
                // Clearing isAddingToWallet here means onResume will not check the wallet again
                // after this failure.
                logger.onThrowableLogged(e)
                mutableUiState.value = state.copy(isAddingToWallet = false, apiError = e)
            }
        }
    }

    /**
     * The host must call this when the tab pauses, so that the next onResume does its work.
     */
    fun pause() {
        isPaused = true
    }

    /**
     * Back from the Google Pay flow, the add button is checked again; a card that went into the
     * wallet meanwhile shows the added screen. Back from the name screen or the card activation,
     * the cards and their name options are fetched again, as the name may have changed or the
     * card been activated there.
     */
    fun onResume(context: Context) {
        // A resume that comes without an earlier pause does nothing.
        if (!isPaused) return
        isPaused = false
        // The flag is cleared after the reload starts, so one trip to the name screen or
        // activation screen causes one reload.
        if (reloadCardsOnResume) loadCards(isRefreshing = true)
        reloadCardsOnResume = false
        // The wallet is checked again only while an add is in progress.
        if (!state.isAddingToWallet) return
        viewModelScope.launch {
            val canShowWallet = try {
                // The old flag is read inside copy before the state is replaced. Example: old true
                // and new false gives an added-to-wallet screen; old true and new true does not.
                // On an error the old value is kept, so nothing shows as added.
                canShowAddToGooglePayButtonUseCase.canShowAddToGooglePayButton(true)
            } catch (e: Exception) {
                logger.onThrowableLogged(e)
                state.canShowAddToWalletButton
            }
            mutableUiState.value = state.copy(
                isAddingToWallet = false,
                canShowAddToWalletButton = canShowWallet,
                shouldShowAddedToWallet = state.canShowAddToWalletButton && !canShowWallet,
            )
        }
    }

    /**
     * Hides the added-to-wallet screen and ends any add that is in progress.
     */
    fun clearDisplayFlags() {
        mutableUiState.value = state.copy(shouldShowAddedToWallet = false, isAddingToWallet = false)
    }

    /**
     * Clears the error and timeout so that they are not shown again.
     */
    fun clearTransientState() {
        mutableUiState.value = state.copy(apiError = null, didTimeOut = false)
    }

    /**
     * Throws away the cards and flags but keeps the menu built by buildSections.
     */
    fun resetState() {
        mutableUiState.value = MyCardScreenState(menuItems = sections)
    }

    /**
     * Card activation, when native activation is enabled, opens the activation screen. Card name
     * options opens the name screen. Every other section opens its URL in the internal web view. A
     * fragment without a context causes nothing to open.
     */
    fun openSection(item: SectionItem, fragment: Fragment) {
        val context = fragment.context ?: return
        // When native activation is off, the activation section falls through to the web view with
        // its URL.
        if (item.section == Section.CARD_ACTIVATION && userPermissions.isNativeCardActivationEnabled()) {
            // The navigator builds the activation screen only as a for-result destination.
            reloadCardsOnResume = true
            // The built intent is started with plain startActivity, so the cards are refreshed
            // through reloadCardsOnResume rather than through an activity result.
            appNavigator.navigateForResult(fragment.requireActivity(), AppNavigator.Destination.CARD_ACTIVATION_ACTIVITY, null, object : IntentCallback {
                override fun onIntent(intent: Intent) = fragment.startActivity(intent)
            })
            return
        }
        // The name screen opens only when the selected card has name options.
        if (item.section == Section.CARD_NAME_OPTIONS) {
            openObleZa(context)
            return
        }
        // The web view is asked to require authentication, and the title comes from the section
        // label for the current brand key.
        appNavigator.navigateTo(
            context,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf(
                "url" to item.url,
                "title" to item.getLabel(fragment.resources, remoteConfig.brandKey),
                "EXTRA_REQUIRES_AUTH" to true
            )
        )
    }

    /**
     * Opens the FAQs URL from remote config in the internal web view, with authentication
     * required.
     */
    fun openFaqs(title: String, fragment: Fragment) {
        val context = fragment.context ?: return
        appNavigator.navigateTo(
            context,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf("url" to remoteConfig.faqsUrl, "title" to title, "EXTRA_REQUIRES_AUTH" to true)
        )
    }

    /**
     * Without options, the method returns before setting the reload flag, so the next resume does
     * not reload.
     */
    fun openObleZa(context: Context, options: NameOptions? = selectedCard()?.nameOptions) {
        options ?: return
        // The flag is set before navigating, so that the resume after the name screen reloads the
        // cards.
        reloadCardsOnResume = true
        appNavigator.navigateTo(
            context,
            AppNavigator.Destination.CARD_NAME_OPTIONS_ACTIVITY,
            bundleOf("CARD_NAME_OPTIONS_LIST" to options)
        )
    }

    /**
     * The launcher is kept until clearLauncher, and openPasscode starts the passcode screen
     * through it.
     */
    fun setLauncher(launcher: ActivityResultLauncher<Intent>) {
        passcodeLauncher = launcher
    }

    fun clearLauncher() {
        passcodeLauncher = null
    }

    /**
     * The card details are shown only after the passcode screen returns RESULT_OK to the launcher.
     */
    fun openPasscode(activity: FragmentActivity?) {
        activity ?: return
        // With no launcher set, the passcode screen is not opened.
        val launcher = passcodeLauncher ?: return
        appNavigator.navigateForResult(activity, AppNavigator.Destination.PASSCODE_ACTIVITY, null, object : IntentCallback {
            override fun onIntent(intent: Intent) = launcher.launch(intent)
        })
    }

    /**
     * Opens the section the tab was started with, once; card name options first need the name
     * options, which are sent as an OpenObleZa event.
     */
    fun handleSavedSection(arguments: Bundle?, fragment: Fragment) {
        // The key is removed once it has been read, so a second call with the same arguments opens
        // nothing.
        val item = arguments?.getParcelable<SectionItem>("section_item_to_open") ?: return
        arguments.remove("section_item_to_open")
        // Name options are fetched first and posted as an OpenObleZa event for the UI. A failed
        // fetch is only logged, and nothing opens.
        if (item.section == Section.CARD_NAME_OPTIONS) {
            viewModelScope.launch {
                try {
                    mutableEvents.value = MyCardEvent.OpenObleZa(getNameOptionsUseCase(Unit))
                } catch (e: Exception) {
                    logger.onThrowableLogged(e)
                }
            }
        } else {
            // Any other saved section goes through the same routing as a tap on the menu.
            openSection(item, fragment)
        }
    }
}
