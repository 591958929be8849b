/*
 * Builds the analytics chain: a Context yields a FirebaseAnalytics instance or null, that feeds a
 * FirebaseAnalyticsTracker, and the tracker is then handed out as analytics.AnalyticsLogger,
 * imported here under the alias AnalyticsTracker.
 */
package app.di.analytics

import android.content.Context
import analytics.AnalyticsLogger as AnalyticsTracker
import app.analytics.FirebaseAnalyticsTracker
import app.analytics.logException
import app.webview.WebViewEventListener
import com.google.firebase.analytics.FirebaseAnalytics
import uk.co.alviro.creditcard.library_analytics.logging.CrashlyticsExceptionLogger

class AnalyticsModule {
    fun provideAnalyticsTracker(newDayAnalytics: FirebaseAnalyticsTracker): AnalyticsTracker =
        newDayAnalytics

    /**
     * Any exception from getInstance is logged through logException and turned into null, so the
     * tracker is still built, with a null FirebaseAnalytics.
     */
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics? = try {
        FirebaseAnalytics.getInstance(context.applicationContext)
    } catch (e: Exception) {
        logException(e, e.message)
        null
    }

    fun provideExceptionLogger(): WebViewEventListener {
        return CrashlyticsExceptionLogger()
    }

    fun provideFirebaseAnalyticsTracker(firebaseAnalytics: FirebaseAnalytics?): FirebaseAnalyticsTracker =
        FirebaseAnalyticsTracker(firebaseAnalytics)
}
