/*
 * Supplies a new CrashlyticsExceptionLogger on each call, typed as WebViewEventListener;
 * AnalyticsLogger and AnalyticsLoggerImpl are import aliases for those two types.
 */
package app.di.analytics

import app.webview.WebViewEventListener as AnalyticsLogger
import uk.co.alviro.creditcard.library_analytics.logging.CrashlyticsExceptionLogger as AnalyticsLoggerImpl

class AnalyticsLoggerModule {
    fun provideLogger() : AnalyticsLogger {
        return AnalyticsLoggerImpl()
    }
}
