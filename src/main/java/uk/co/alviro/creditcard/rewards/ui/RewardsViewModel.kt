/*
 * Drives the rewards screen through one LiveData: loadRewards shows LOADING, then fills in points
 * from GetRewardsUseCase or shows a connection error. handleAction sets a pendingNavigation link
 * built from remote config, and openWebView opens it in the internal web view and then clears it.
 * Writes use setValue, which needs the main thread; viewModelScope runs its coroutine there.
 */
package uk.co.alviro.creditcard.rewards.ui

import androidx.core.os.bundleOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import config.RemoteConfig
import kotlinx.coroutines.launch
import percent.divideByHundred
import links.RewardsInfoLinks
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.ui.base.BaseViewModelActivity
import uk.co.alviro.creditcard.navigation.AppNavigator
import uk.co.alviro.creditcard.rewards.composables.Action
import uk.co.alviro.creditcard.rewards.composables.ErrorState
import uk.co.alviro.creditcard.rewards.composables.LinkTarget
import uk.co.alviro.creditcard.rewards.composables.RewardsScreenState
import uk.co.alviro.creditcard.rewards.composables.ScreenState
import rewards.usecase.GetRewardsUseCase

class RewardsViewModel(
    private val navigator: AppNavigator,
    private val getRewardsUseCase: GetRewardsUseCase,
    private var remoteConfigProvider: RemoteConfig
) : BaseViewModel() {
    /**
     * Starts from a default RewardsScreenState, so state.value stays non-null until something
     * assigns null.
     */
    private val mutableState = MutableLiveData(
        RewardsScreenState()
    )
    val state: LiveData<RewardsScreenState> = mutableState //expose LiveData

    fun loadRewards() {
        // Launch a coroutine scope linked to this ViewModel
        viewModelScope.launch {
            // Copies the current state and changes only screenState, so the points and links
            // already there are kept while loading.
            mutableState.value?.let {
                mutableState.value = it.copy(screenState = ScreenState.LOADING)
            }
            try {
                // Perform the GetRewards() operation
                getRewardsUseCase(Unit).run {
                    // Builds a fresh state instead of copying, so fields not named here, such as
                    // pendingNavigation and errorState, go back to the constructor's defaults.
                    mutableState.value = RewardsScreenState(
                        screenState = ScreenState.SUCCESS_SCREEN,
                        totalCashBackPoints = totalCashBackPoints,
                        cycleToDatePoints = cycleToDatePoints,
                        pointsValue = totalCashBackPoints.divideByHundred().toDouble(),
                    )
                }
            } catch (e: Exception) {
                // Any exception from the use case is shown as CONNECTION_FAILURE, and the points
                // fields fall back to their defaults.
                mutableState.value = RewardsScreenState(
                    screenState = ScreenState.ERROR_SCREEN,
                    errorState = ErrorState.CONNECTION_FAILURE
                )
            }
        }
    }

    fun handleAction(action: Action) {
        // Each branch copies the current state with a UrlLinkTarget. Its url comes from a
        // remote-config key, and its title is a string resource id that openWebView resolves.
        val newState = when (action) {
            Action.HOW_TO_EARN_POINTS -> state.value?.copy(
                pendingNavigation = LinkTarget.UrlLinkTarget(
                    url = remoteConfigProvider.buildUrl("how_to_earn_points"),
                    title = RewardsInfoLinks.howToEarnPoints
                )
            )

            Action.HOW_TO_CONVERT_POINTS -> state.value?.copy(
                pendingNavigation = LinkTarget.UrlLinkTarget(
                    url = remoteConfigProvider.buildUrl("how_to_convert_points"),
                    title = RewardsInfoLinks.howToConvertPoints
                )
            )

            Action.YOUR_DIGITAL_VOUCHER -> state.value?.copy(
                pendingNavigation = LinkTarget.UrlLinkTarget(
                    url = remoteConfigProvider.buildUrl("your_digital_vouchers"),
                    title = RewardsInfoLinks.yourDigitalVouchers
                )
            )
        }

        mutableState.value = newState
    }

    fun openWebView(url: LinkTarget.UrlLinkTarget, activity: BaseViewModelActivity) {
        val bundle = bundleOf(
            "url" to url.url,
            "title" to activity.getString(url.title),
            "EXTRA_REQUIRES_AUTH" to true
        )
        navigator.navigateTo(activity, AppNavigator.Destination.INTERNAL_WEBVIEW_ACTIVITY, bundle)
        // Clears the target once it has been used, so state no longer holds a pending navigation.
        mutableState.value = state.value?.copy(pendingNavigation = null)
    }

    fun closeAndNavigateHome(activity: BaseViewModelActivity) {
        // finish only schedules the end of the activity, so the activity can still serve as the
        // context for the home navigation.
        activity.finish()
        navigator.navigateTo(activity, AppNavigator.Destination.HOME_ACTIVITY)
    }
}
