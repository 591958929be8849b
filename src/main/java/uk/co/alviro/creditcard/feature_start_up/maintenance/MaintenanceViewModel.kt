/*
 * Sends one fixed custom event name to the analytics logger, imported here as AnalyticsTracker,
 * each time the maintenance activity calls it.
 */
package uk.co.alviro.creditcard.feature_start_up.maintenance

import analytics.AnalyticsLogger as AnalyticsTracker
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class MaintenanceViewModel(private val analytics: AnalyticsTracker) : BaseViewModel() {
    fun logPreauthInterstitialViewed() {
        analytics.logCustomEvent("mvp_preauth_interstitial")
    }
}
