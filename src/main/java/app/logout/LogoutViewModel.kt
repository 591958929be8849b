/*
 * Handles the logout screen's two events. Each one logs an analytics event, and the login button
 * first resets app navigation.
 */
package app.logout

import presentation.AppSession
import analytics.AnalyticsLogger
import uk.co.alviro.creditcard.core.ui.base.BaseViewModel

class LogoutViewModel(private val appState: AppSession,
                      private val analytics: AnalyticsLogger) : BaseViewModel() {
    fun onLogoutLoginClicked(){
        appState.resetNavigation()
        analytics.logCustomEvent("successful_logout_screen_logincta")
    }

    fun onLogoutScreenShown(){
        analytics.logCustomEvent("successful_logout_screen")
    }
}
