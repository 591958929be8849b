/*
 * Reports onboarding by logging one custom analytics event through the injected logger each time
 * trackEvent is called.
 */
package uk.co.alviro.ico_consent.events

import analytics.AnalyticsLogger
import permissions.UserPermissions
import uk.co.alviro.creditcard.core.repo.data.local.LocalDataSource

class AppsFlyerOnboardingEventTracker(
    private val database: LocalDataSource,
    private val permissionsProvider: UserPermissions,
    private val appsFlyer: AnalyticsLogger
) : OnboardingEventTracker {
    override fun trackEvent() {
        // Every call logs the event again, because nothing here checks for duplicates.
        appsFlyer.logCustomEvent("onboarding")
    }
}
