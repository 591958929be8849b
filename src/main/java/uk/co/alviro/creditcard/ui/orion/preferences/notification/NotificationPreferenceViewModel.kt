/*
 * Backs a notification settings screen with four push-alert switches and one overall push switch.
 * It fetches marketing preferences once and turns them into a Loaded state. Each switch change
 * copies that state back onto the fetched preferences and sends the result. Two copies of the
 * preferences are shared. currentPreferences holds the last fetched or accepted preferences, and
 * pendingPreferences holds the latest unsent request. Toggles only take effect after loadIfLoading
 * has published a Loaded state; before that they change nothing but the overall switch.
 */
package uk.co.alviro.creditcard.ui.orion.preferences.notification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import app.model.NotificationPreferences
import app.ui.support.Consumable
import app.ui.support.consumable
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase
import uk.co.alviro.creditcard.core.model.data.Type
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class NotificationPreferenceViewModel(
    private val getMarketingPreferencesUseCase: GetMarketingPreferencesUseCase,
    private val setMarketingPreferencesUseCase: SetMarketingPreferencesUseCase,
    private val analytics: AnalyticsLogger
) : BaseViewModel() {

    /**
     * The last preferences fetched or accepted by the server. New requests are built from it, and
     * it is republished when an update fails.
     */
    private var currentPreferences: NotificationPreferences? = null

    /**
     * Cleared only after a successful send, and only if no newer request replaced it meanwhile, so
     * onUpdateErrorRetry can resend it.
     */
    private var pendingPreferences: NotificationPreferences? = null

    // While set, the push switch is kept off.
    private var deferSwitchUpdates = true

    /**
     * Stays Loading if the fetch fails or returns null, which lets loadIfLoading and retry fetch
     * again.
     */
    val state = MutableLiveData<ViewState>(ViewState.Loading)
    /**
     * Null means no event is showing; retry, onUpdateErrorClose and onUpdateErrorRetry reset it.
     */
    val events = MutableLiveData<UiEvent?>()
    val loading = MutableLiveData<Boolean>()
    val notificationsEnabled = MutableLiveData<Boolean>()

    /**
     * The prompt-shown event is logged before the deferral check, so it fires even while updates
     * are deferred. Deferral wins over the argument. Null recomputes from the Loaded flags, and
     * true or false is applied as given.
     */
    fun updateSwitch(switchEnabled: Boolean?) {
        if (switchEnabled == true) {
            analytics.logCustomEvent("device_push_prompt_shown")
        }
        when {
            deferSwitchUpdates -> notificationsEnabled.value = false
            switchEnabled == null -> updateNotificationsEnabled()
            switchEnabled -> notificationsEnabled.value = true
            else -> notificationsEnabled.value = false
        }
    }

    fun loadIfLoading() {
        if (state.value is ViewState.Loading) {
            loadRemoteSettings()
        }
    }

    /**
     * Only logs the prompt outcome; no state changes here.
     */
    fun onPushPromptResult(enabled: Boolean) {
        analytics.logCustomEvent(if (enabled) {
            "device_push_prompt_continue"
        } else {
            "device_push_prompt_cancel"
        })
    }

    /**
     * loading is reset in finally on success and failure alike. updateSwitch(null) runs after
     * publishState so the switch is derived from the freshly published flags.
     */
    private fun loadRemoteSettings() {
        viewModelScope.launch {
            try {
                loading.value = true

                currentPreferences =
                    getMarketingPreferencesUseCase.fetchMarketingPreferences(Unit)

                publishState(currentPreferences)
                updateSwitch(null)
            } catch (e: Exception) {
                events.value = UiEvent.ErrorEvent
            } finally {
                loading.value = false
            }
        }
    }

    /**
     * Turning deferral on forces the switch off at once. Turning it off does not recompute, so the
     * switch keeps its value until the next updateSwitch call.
     */
    fun setDeferSwitchUpdates(value: Boolean) {
        deferSwitchUpdates = value
        if (value) {
            notificationsEnabled.value = false
        }
    }

    /**
     * Clears the error first, then refetches only if no Loaded state was ever published.
     */
    fun retry() {
        events.value = null
        loadIfLoading()
    }

    /**
     * If the state is not Loaded it is left as is, and applyStateToPreferences then does nothing.
     * The other three change handlers follow the same pattern for their own flag.
     */
    fun onMissedPaymentOrOverCreditLimitChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)
                ?.copy(missedPaymentOrOverLimitNotificationsEnabled = enabled)
                ?: state.value

            applyStateToPreferences(state.value)
            updateSwitch(enabled)
        }
    }

    fun onPaymentDueReminderChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)
                ?.copy(paymentDueNotificationsEnabled = enabled)
                ?: state.value

            applyStateToPreferences(state.value)
            updateSwitch(enabled)
        }
    }

    fun onPurchaseAlertsChange(enabled: Boolean) {
        viewModelScope.launch {

            state.value = (state.value as? ViewState.Loaded)
                ?.copy(purchaseAlertsNotificationsEnabled = enabled)
                ?: state.value

            applyStateToPreferences(state.value)
            updateSwitch(enabled)
        }
    }

    fun onSpendCapChange(enabled: Boolean) {
        viewModelScope.launch {
            state.value = (state.value as? ViewState.Loaded)
                ?.copy(spendCapNotificationsEnabled = enabled)
                ?: state.value

            applyStateToPreferences(state.value)
            updateSwitch(enabled)
        }
    }

    /**
     * A one-shot flag for the screen, never sent to the server. The next publishState resets it to
     * false.
     */
    fun onEditOtherNotifications() {
        state.value = (state.value as? ViewState.Loaded)
            ?.copy(editOtherNotifications = true.consumable())
            ?: state.value
    }

    /**
     * The pending request is kept, so a later toggle or retry still covers it.
     */
    fun onUpdateErrorClose() {
        viewModelScope.launch {
            events.value = null
        }
    }

    /**
     * Resends the request that failed, unchanged.
     */
    fun onUpdateErrorRetry() {
        viewModelScope.launch {
            events.value = null
            sendPreferenceUpdateRequest()
        }
    }

    /**
     * pendingPreferences is captured in sent so the identity check after the suspending call can
     * spot a newer request built meanwhile. On failure currentPreferences is untouched, so finally
     * republishes the old values. Example: purchase alerts are on, the user turns them off, and
     * the send fails; the switch flips back on and UpdateErrorEvent is raised.
     */
    private suspend fun sendPreferenceUpdateRequest() {
        val sent = pendingPreferences
        try {
            sent?.let {
                setMarketingPreferencesUseCase.updatePreferences(it)
            }

            currentPreferences = sent?.copy() ?: currentPreferences
            if (pendingPreferences === sent) pendingPreferences = null

        } catch (e: Exception) {

            events.value = UiEvent.UpdateErrorEvent

        } finally {

            publishState(currentPreferences)
        }
    }

    /**
     * A null argument leaves the state unchanged. Types absent from the map read as false, and
     * editOtherNotifications returns to its default.
     */
    private fun publishState(preferences: NotificationPreferences?) {
        preferences?.let {

            val prefs = it.preferences

            val purchaseAlerts =
                prefs[Type.PURCHASE_ALERTS]?.push ?: false

            val paymentDueAlerts =
                prefs[Type.PAYMENT_DUE_ALERTS]?.push ?: false

            val missedPaymentsAlertsFromMissedPayments =
                prefs[Type.MISSED_PAYMENTS_ALERTS]?.push ?: false

            val missedPaymentsAlertsFromOverlimit =
                prefs[Type.OVERLIMIT_ALERT]?.push ?: false

            // One switch covers both missed payment and over-limit alerts.
            val missedPaymentsAlerts =
                missedPaymentsAlertsFromMissedPayments ||
                        missedPaymentsAlertsFromOverlimit

            val spendCapAlerts =
                prefs[Type.SPEND_CAP_ALERTS]?.push ?: false

            state.value = ViewState.Loaded(
                purchaseAlertsNotificationsEnabled = purchaseAlerts,
                paymentDueNotificationsEnabled = paymentDueAlerts,
                missedPaymentOrOverLimitNotificationsEnabled = missedPaymentsAlerts,
                spendCapNotificationsEnabled = spendCapAlerts
            )
        }
    }

    /**
     * The overall switch is on when any of the four flags is on. It is left unchanged while not
     * Loaded.
     */
    private fun updateNotificationsEnabled() {
        (state.value as? ViewState.Loaded)?.let {

            notificationsEnabled.value =

                it.paymentDueNotificationsEnabled ||
                        it.spendCapNotificationsEnabled ||
                        it.purchaseAlertsNotificationsEnabled ||
                        it.missedPaymentOrOverLimitNotificationsEnabled
        }
    }

    /**
     * Only types already in currentPreferences are rewritten; none are added. Statement alerts
     * pass through untouched, and missed-payment and over-limit both take the combined flag. The
     * when has no else branch, so a new Type value needs a branch here. If currentPreferences is
     * null, pendingPreferences becomes null and no request is made.
     */
    private suspend fun applyStateToPreferences(viewState: ViewState?) {

        if (viewState is ViewState.Loaded) {

            val preferences = currentPreferences?.preferences

            pendingPreferences =
                currentPreferences?.copy(
                    preferences =
                        preferences
                            ?.mapValues { (type, pref) ->

                                when (type) {

                                    Type.PURCHASE_ALERTS ->
                                        pref.copy(push =
                                            viewState.purchaseAlertsNotificationsEnabled)

                                    Type.SPEND_CAP_ALERTS ->
                                        pref.copy(push =
                                            viewState.spendCapNotificationsEnabled)

                                    Type.STATEMENT_ALERTS ->
                                        pref

                                    Type.PAYMENT_DUE_ALERTS ->
                                        pref.copy(push =
                                            viewState.paymentDueNotificationsEnabled)

                                    Type.MISSED_PAYMENTS_ALERTS,
                                    Type.OVERLIMIT_ALERT ->
                                        pref.copy(push =
                                            viewState.missedPaymentOrOverLimitNotificationsEnabled)
                                }
                            }
                            ?: emptyMap()
                )

            sendPreferenceUpdateRequest()
        }
    }

    sealed class ViewState {

        object Loading : ViewState()

        /**
         * All flags default to off until publishState fills them from server values.
         */
        data class Loaded(
            val purchaseAlertsNotificationsEnabled: Boolean = false,
            val paymentDueNotificationsEnabled: Boolean = false,
            val missedPaymentOrOverLimitNotificationsEnabled: Boolean = false,
            val spendCapNotificationsEnabled: Boolean = false,
            val editOtherNotifications: Consumable<Boolean> = false.consumable()
        ) : ViewState()
    }

    /**
     * ErrorEvent reports a failed load; UpdateErrorEvent reports a failed save.
     */
    sealed class UiEvent {

        object ErrorEvent : UiEvent()

        object UpdateErrorEvent : UiEvent()
    }
}
