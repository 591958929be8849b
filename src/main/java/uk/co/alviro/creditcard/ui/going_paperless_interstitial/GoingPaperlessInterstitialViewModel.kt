/*
 * Sends an interstitial dismissal through the injected use case's checkStringFlag. Null IDs are
 * ignored, and any exception from the call is swallowed.
 */
package uk.co.alviro.creditcard.ui.going_paperless_interstitial

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.NonCancellable
import kotlinx.coroutines.launch
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel
import uk.co.alviro.creditcard.shared_usecases.CheckStringFlagUseCase

class GoingPaperlessInterstitialViewModel(
    private val dismissNotificationUseCase: CheckStringFlagUseCase
) : BaseViewModel() {
    fun dismissNotification(interstitialId: String?) {
        // With a null ID nothing is launched and the call returns at once.
        if (interstitialId != null) {
            viewModelScope.launch(NonCancellable) {
                try {
                    // Any failure is dropped here; the activity has already finished and navigated
                    // away, so no result is ever reported back.
                    dismissNotificationUseCase.checkStringFlag(interstitialId)
                } catch (e: Exception) {
                    // Fail silently.
                }
            }
        }
    }
}
