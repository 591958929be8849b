/*
 * Concrete application that fills in the startup hooks of its base class. Injection goes through
 * AppInjector, and the notification channel is created after the base onCreate finishes. The hooks
 * flush analytics, track an onboarding event and reset chat off the main thread.
 */
package uk.co.alviro.creditcard.app

import di.AppInjector
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class NewDayApp : HiltApplicationBase(){
    private val coroutineScope =
        CoroutineScope(kotlinx.coroutines.SupervisorJob().plus(Dispatchers.IO))

    override fun injectDependencies() {
        AppInjector.inject(this)
    }

    override fun onCreate() {
        super.onCreate()

        // Runs after super.onCreate so that notificationManager has already been injected.
        initNotifications()
    }

    /**
     * Initialize application notifications settings
     */
    private fun initNotifications() =
        try {
            // Any failure is ignored so that a channel error cannot abort application startup.
            notificationManager.createNotificationChannel(this)
        } catch (e: Exception) {
            /* no-op */
        }

    override fun initChatManager() {
        // A new scope on the Default dispatcher is created per call and tied to no lifecycle;
        // reset completes before notifications are dismissed.
        CoroutineScope(Dispatchers.Default).launch {
            chatManager.reset()
            chatManager.dismissNotifications()
        }
    }

    override fun initAnalytics() {
        analytics.flush()
    }

    override fun initOnboardingTracking() {
        onboardingEventTracker.trackEvent()
    }
}
