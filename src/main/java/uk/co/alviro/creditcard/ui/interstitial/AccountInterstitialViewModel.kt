/*
 * Drives an interstitial screen. showPage stores an InterstitialPage, fills viewState and logs the
 * view. The perform methods then turn taps into NavigateTo or Dismiss events. showPage must run
 * first, because interstitialPage and analyticsName are lateinit and throw until set.
 */
package uk.co.alviro.creditcard.ui.interstitial

import analytics.AnalyticsLogger
import app.webview.WebViewEventListener
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.core.utils.livedata.SingleLiveEvent
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase

internal class AccountInterstitialViewModel(
    private val analytics: AnalyticsLogger,
    private val dismissNotificationUseCase: CheckStringFlagUseCase,
    private val logger: WebViewEventListener
) : BaseViewModel() {

    sealed class ViewEvent {
        data class NavigateTo(val url: String) : ViewEvent()
        object Dismiss : ViewEvent()
    }

    lateinit var interstitialPage: InterstitialPage
    /**
     * Set by populateViewState. For example, page id "promo" gives "Interstitial_promo".
     */
    lateinit var analyticsName: String

    val viewState = AccountInterstitialUIModel()

    val events = SingleLiveEvent<ViewEvent>()

    fun close() {
        events.value = ViewEvent.Dismiss
    }

    fun performPrimaryAction() {
        // A present button with an empty action still logs Action1, but emitNavigation then sends
        // nothing.
        if (viewState.showPrimaryButton) {
            analytics.logNamedEvent(analyticsName, "Action1")
            emitNavigation(interstitialPage.getButton(InterstitialPage.ButtonType.Primary)?.action ?: "")
        }
    }

    fun performSecondaryAction() {
        if (viewState.showSecondaryButton) {
            analytics.logNamedEvent(analyticsName, "Action2")
            emitNavigation(interstitialPage.getButton(InterstitialPage.ButtonType.Secondary)?.action ?: "")
        }
    }

    fun performTertiaryAction() {
        // A tertiary button without an action dismisses the interstitial
        if ((interstitialPage.getButton(InterstitialPage.ButtonType.Tertiary)?.action).isNullOrEmpty())
            dismissInterstitial()
        else emitNavigation(interstitialPage.getButton(InterstitialPage.ButtonType.Tertiary)?.action ?: "")

        // Logged on both paths, before the coroutine started for dismissal has finished.
        analytics.logNamedEvent(analyticsName, "Action3")
    }

    fun showPage(page: InterstitialPage) {
        interstitialPage = page
        populateViewState()
    }

    private fun dismissInterstitial() {
        viewModelScope.launch {
            try {
                dismissNotificationUseCase.checkStringFlag(interstitialPage.id)
            } catch (exception: Exception) {
                logger.onThrowableLogged(exception)
            } finally {
                // Set in finally, so the screen still dismisses when checkStringFlag throws; the
                // exception only goes to the logger.
                events.value = ViewEvent.Dismiss
            }
        }
    }

    private fun emitNavigation(url: String) {
        // An empty URL, including the "" used for a missing button, produces no event.
        if (url.isEmpty()) return
        events.value = ViewEvent.NavigateTo(url)
    }

    private fun populateViewState() {
        analyticsName = "Interstitial_" + interstitialPage.id

        viewState.headerHtml = interstitialPage.headerHtml
        viewState.subHeaderHtml = interstitialPage.subHeaderHtml
        viewState.bodyHtml = interstitialPage.bodyHtml

        // A missing button gives a false flag and empty text; with() makes this the nullable
        // button.
        with(interstitialPage.getButton(InterstitialPage.ButtonType.Primary)) {
            viewState.showPrimaryButton = this != null
            viewState.primaryButtonText = this?.text ?: ""
        }

        with(interstitialPage.getButton(InterstitialPage.ButtonType.Secondary)) {
            viewState.showSecondaryButton = this != null
            viewState.secondaryButtonText = this?.text ?: ""
        }

        // viewState gets only text here; performTertiaryAction checks no visibility flag.
        with(interstitialPage.getButton(InterstitialPage.ButtonType.Tertiary)) {
            viewState.tertiaryButtonText = this?.text ?: ""
        }

        analytics.logMessage(analyticsName)
    }
}
