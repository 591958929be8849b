/*
 * Drives the pay screen by keeping one PayState in LiveData and replacing it with a copy on each
 * action, deeplink or account load. Construction builds the starting state from feature flags,
 * then starts an async load of direct debit and collections status. Most actions log a
 * "pay_screen_"-prefixed analytics event and set pendingNavigation, which stays set until another
 * action replaces it or NAVIGATION_DONE clears it.
 */
package uk.co.alviro.creditcard.ui.main.pay2021

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.config.CombinedFeatureFlags
import app.webview.WebViewEventListener
import analytics.AnalyticsLogger
import config.RemoteConfig
import kotlinx.coroutines.launch
import logging.Logger
import com.newday.pulse.R
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants
import uk.co.alviro.creditcard.model.data.SectionItem
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase
import uk.co.alviro.creditcard.shared_usecases.GetCustomerDetailsUseCase
import uk.co.alviro.creditcard.usecase.HasPendingTaskUseCase

class PayViewModel2021(
  private val userPermissions: CombinedFeatureFlags,
  private val remoteConfig: RemoteConfig,
  private val analytics: AnalyticsLogger,
  private val getAccountFullDetailsUseCase: GetAccountFullDetailsUseCase,
  private val getCacheAccountDetails: GetCustomerDetailsUseCase,
  private val isUserInCollectionsUseCase: HasPendingTaskUseCase,
  private val logger: WebViewEventListener,
) : BaseViewModel() {
    /**
     * Seeded at construction so its value is non-null; it precedes the init block because Kotlin
     * runs initializers in declaration order and fetchDDStatus reads it.
     */
    private val mutableState = MutableLiveData(initialState())
    val state: LiveData<PayState> = mutableState

    init {
        fetchDDStatus()
    }

  // Picks the payment destination from the native payments flag and the collections state.
  private fun withPaymentNavigation(currentState: PayState): PayState {
    return currentState.copy(
      pendingNavigation = if (userPermissions.isNativePaymentsEnabled() && !currentState.isInCollections && !isUserInCollections()) {
        PayNavigation.PaymentUnavailableNavigation
      } else {
        PayNavigation.UrlNavigation(remoteConfig.buildUrl("make_a_payment"), R.string.label_make_a_payment)
      },
    )
  }

    /**
     * The !! holds because every assignment in this class is a non-null copy.
     */
    private fun getCurrentState(): PayState = mutableState.value!!

    /**
     * Set-up is shown and manage is hidden until fetchDDStatus learns the account's direct debit
     * status; the flag-driven fields are read once, here.
     */
    private fun initialState() = PayState(
      setupDDVisible = true,
      manageDDVisible = false,
      payOnlineVisible = true,
      payByCardVisible = userPermissions.isInsuranceEnabled(),
      moneyTransferVisible = userPermissions.isCardFreezeEnabled(),
      balanceTransferVisible = userPermissions.isBudgetPlannerEnabled(),
      infoDialogShowing = false,
      pendingNavigation = null,
      onDialogOkNavigateTo = null,
      isInCollections = false,
      isPaymentOnlinePromoBannerVisible = userPermissions.isPayOnlinePromoBannerEnabled(),
    )

  private fun isUserInCollections(): Boolean {
    return isUserInCollectionsUseCase.execute(Unit)
  }

  fun fetchDDStatus() {
    viewModelScope.launch {
      try {
        // Loads the account, then the customer, and writes one copy. hasDirectDebit true hides
        // set-up and shows manage; a null customer leaves isInCollections false.
        getAccountFullDetailsUseCase.getAccountFullDetails(false)
          .also { accountFullDetails ->
            getCacheAccountDetails.getCustomerDetails(Unit).also { customer ->
              mutableState.value = getCurrentState().copy(
                setupDDVisible = !accountFullDetails.hasDirectDebit,
                manageDDVisible = accountFullDetails.hasDirectDebit,
                isInCollections = customer?.isInCollections == true
              )
            }
          }
      } catch (e: Exception) {
      // A failure in either call leaves the state unchanged, so the initial visibilities and
      // isInCollections false remain.
      logger.onThrowableLogged(e)
      }
    }
  }

  fun handleDeeplink(sectionItem: SectionItem) {
    // Routes supported sections through the same onAction path as a tap, analytics included; other
    // sections are only logged and leave the state untouched.
    when (sectionItem.section) {
      SectionItem.Companion.Section.MAKE_A_PAYMENT -> onAction(Action.MAKE_A_PAYMENT)
      SectionItem.Companion.Section.SET_UP_DD -> onAction(Action.SETUP_DD)
      SectionItem.Companion.Section.BALANCE_TRANSFER -> onAction(Action.BALANCE_TRANSFER)
      SectionItem.Companion.Section.MONEY_TRANSFER -> onAction(Action.MONEY_TRANSFER)
      SectionItem.Companion.Section.MANAGE_NATIVE_DD -> onAction(Action.MANAGE_DD)
      else -> Logger.log("Don't know how to handle deeplink ${sectionItem.section} in the pay screen")
    }
  }

    /**
     * Each branch derives the next state from the current one and assigns it once, so observers
     * see one update per action; unnamed fields keep their values.
     */
    fun onAction(action: Action) {
        mutableState.value = when (action) {
            Action.SETUP_DD -> {
                trackButtonClick("setup_dd_click")
                getCurrentState().copy(
                  pendingNavigation = PayNavigation.UrlNavigation(
                    remoteConfig.buildUrl("direct_debit"),
                    R.string.label_set_up_direct_debit
                  )
                )
            }
            Action.MANAGE_DD -> {
                trackButtonClick("manage_dd_click")
                getCurrentState().copy(
                  pendingNavigation = PayNavigation.UrlNavigation(
                    remoteConfig.buildUrl("direct_debit"),
                    R.string.label_set_up_direct_debit
                  )
                )
            }
            Action.PAY_ONLINE -> {
                trackButtonClick("pay_online_click")
                getCurrentState().copy(
                  pendingNavigation = PayNavigation.PayOnlineNavigation
                )
            }
            Action.PAY_BY_CARD -> {
                trackButtonClick("pay_by_card_click")
                // Besides the isInCollections value in state, which stays false until fetchDDStatus
                // succeeds (a tap can come before), asks the use case at tap time, as MAKE_A_PAYMENT does.
                withPaymentNavigation(getCurrentState())
            }
            // Closes the dialog and opens pay online in one update, logging no click.
            Action.INFO_DIALOG_CONTINUE -> getCurrentState().copy(infoDialogShowing = false, pendingNavigation = PayNavigation.PayOnlineNavigation)
            Action.MONEY_TRANSFER -> {
                trackButtonClick("money_transfer_click")
                getCurrentState().copy(
                  pendingNavigation = PayNavigation.UrlNavigation(
                    remoteConfig.buildUrl("money_transfer"),
                    R.string.label_money_transfer
                  )
                )
            }
            Action.BALANCE_TRANSFER -> {
                trackButtonClick("balance_transfer_click")
                getCurrentState().copy(
                  pendingNavigation = PayNavigation.UrlNavigation(
                    remoteConfig.buildUrl("balance_transfer"),
                    R.string.label_balance_transfer
                  )
                )
            }
            // Only opens the dialog; INFO_DIALOG_CONTINUE or INFO_DIALOG_DISMISSED closes it.
            Action.INFO -> {
              trackButtonClick("pay_online_tooltip_click")
              getCurrentState().copy(infoDialogShowing = true)
            }
            Action.INFO_DIALOG_DISMISSED -> getCurrentState().copy(infoDialogShowing = false)
            Action.NAVIGATION_DONE -> {
              // The only branch that nulls pendingNavigation, so LiveData stops redelivering the
              // destination to new observers.
              getCurrentState().copy(pendingNavigation = null)
            }
            Action.MAKE_A_PAYMENT -> {
                // Checks only the use case, not the state's isInCollections, and logs no click.
                // Example: flag on, state true, use case false gives PaymentUnavailableNavigation
                // here but the URL for PAY_BY_CARD.
                getCurrentState().copy(
                    pendingNavigation = if (userPermissions.isNativePaymentsEnabled() && !isUserInCollections()) {
                        PayNavigation.PaymentUnavailableNavigation
                    } else {
                        PayNavigation.UrlNavigation(
                            remoteConfig.buildUrl("make_a_payment"),
                            R.string.label_make_a_payment,
                        )
                    }
                )
            }
            Action.PAY_ONLINE_BANNER -> {
                trackButtonClick("pay_online_MAP_click")
                getCurrentState().copy(
                    pendingNavigation = PayNavigation.PayOnlineNavigation
                )
            }
        }
    }


  /**
   * "setup_dd_click" is logged as "pay_screen_setup_dd_click".
   */
  fun trackButtonClick(button: String) = analytics.logCustomEvent("pay_screen_$button")
  fun trackPayOnlineClick() = analytics.logCustomEvent("pay_screen_${AnalyticConstants.ButtonNames.FP_PAY_ONLINE}")
  fun trackScreenOpen() = analytics.logCustomEvent("pay_screen_open")
}
