/*
 * Holds the state for an offer's status and opt-in screen, and passes the screen's actions on to
 * use cases, navigation, local storage and analytics. Every state change copies the single
 * TorroTraScreenState in one MutableLiveData, so any field a copy does not name keeps its last
 * value. The status check and the opt-in each run in a viewModelScope coroutine. Each sets loading
 * first and clears it on both success and failure.
 */
package uk.co.alviro.creditcard.syrebex

import android.content.Context
import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import analytics.AnalyticsLogger
import config.RemoteConfig
import torrotra.TorroTraScreenState
import kotlinx.coroutines.launch
import res.Animations
import uk.co.alviro.creditcard.core.Unknown
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.syrebex.model.TorroTraStatus
import uk.co.alviro.creditcard.navigation.AppNavigator
import usecase.GetTorroTraStatusUseCase
import usecase.TorroTraOptInUseCase

class TorroTraViewModel(
    private val getTorroTraStatusUseCase: GetTorroTraStatusUseCase,
    private val torroTraOptInUseCase: TorroTraOptInUseCase,
    private val navigator: AppNavigator,
    private val database: LocalDataSource,
    private val remoteConfig: RemoteConfig,
    private val analytics: AnalyticsLogger,
) : BaseViewModel() {

    /**
     * Starts with a default state so the value is non-null; if it were null, every ?.copy update
     * would be skipped without notice.
     */
    private val mutableState = MutableLiveData(TorroTraScreenState())
    /**
     * This read-only view is what getState returns, so observers cannot write the state.
     */
    private val state: LiveData<TorroTraScreenState> = mutableState

    fun checkTorroTraOfferStatus() {
        viewModelScope.launch {
            try {
                // Clears any earlier error before the call, so a retry does not show an old error
                // while loading.
                mutableState.value = mutableState.value?.copy(
                    loading = true,
                    error = null
                )
                val status = getTorroTraStatusUseCase.invoke(Unit)
                // An UNKNOWN result is rejected instead of being stored as a valid status.
                if (status != TorroTraStatus.UNKNOWN) {
                    mutableState.value = mutableState.value?.copy(
                        status = status,
                        loading = false
                    )
                } else {
                    throw Unknown("No valid status received")
                }
            } catch (e: Exception) {
                // On any failure the status is set back to UNKNOWN and the exception is kept, so
                // observers see the error and not an old status.
                mutableState.value = mutableState.value?.copy(
                    status = TorroTraStatus.UNKNOWN,
                    loading = false,
                    error = e
                )
            }
        }
    }

    /**
     * Leaves loading and optedIn as they are.
     */
    fun resetStatus() {
        mutableState.value = mutableState.value?.copy(
            status = TorroTraStatus.UNKNOWN,
            error = null
        )
    }

    fun exitToHome(activity: BaseViewModelActivity) {
        database.clearBanner()
        activity.finish()
        // Sets the slide animation after navigating, so it applies to this transition to home.
        navigator.navigateTo(activity, AppNavigator.Destination.HOME_ACTIVITY)
        activity.overridePendingTransition(Animations.slide_in_left, Animations.slide_out_right)
    }

    fun getState(): LiveData<TorroTraScreenState> = state

    /**
     * The URL goes through remoteConfig.buildUrl, and the web view is flagged as needing
     * authentication.
     */
    fun openWebView(url: String, title: String, context: Context) {
        navigator.navigateTo(
            context,
            AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY,
            bundleOf(
                "url" to remoteConfig.buildUrl(url),
                "title" to title,
                "EXTRA_REQUIRES_AUTH" to true
            )
        )
    }

    fun trackScreen(screenName: String) {
        analytics.logMessage(screenName)
    }

    fun optIn() {
        viewModelScope.launch {
            try {
                // Only loading changes here, so an earlier error stays in the state; the success
                // branch does not clear it.
                mutableState.value = mutableState.value?.copy(
                    loading = true
                )
                val optedIn = torroTraOptInUseCase.invoke(Unit)
                if (optedIn) {
                    mutableState.value = mutableState.value?.copy(
                        loading = false,
                        optedIn = true
                    )
                } else {
                    // A false result is stored as an exception, so observers handle it the same
                    // way as a thrown failure.
                    mutableState.value = mutableState.value?.copy(
                        loading = false,
                        error = IllegalStateException("Unable to Opt in"),
                        optedIn = false
                    )
                }
            } catch (e: Exception) {
                mutableState.value = mutableState.value?.copy(
                    loading = false,
                    error = e,
                    optedIn = false
                )
            }
        }
    }
}
