/*
 * Base class for data sources that run each request on the default dispatcher. A request returns a
 * cached value when one exists; otherwise it fetches an APIResponse, which is either mapped by
 * onSuccess or reported and thrown as an ExceptionMapper exception. Only server, unknown and parse
 * errors are reported to analytics and the WebViewEventListener, while other mapped exceptions are
 * thrown without reporting. Subclasses may override reportFailure and shouldReport to change what
 * is logged.
 */
package uk.co.alviro.creditcard.core.base

import app.auth.ExceptionMapper
import analytics.AnalyticsLogger
import app.core.DispatcherProvider
import app.webview.WebViewEventListener
import eventlog.EventLogger
import kotlinx.coroutines.withContext
import uk.co.alviro.android.getApiPath
import uk.co.alviro.auth.APIResponse
import uk.co.alviro.creditcard.core.InternalServerError
import uk.co.alviro.creditcard.core.UnableToParseResponse
import uk.co.alviro.creditcard.core.Unknown

abstract class Repository(
    private val exceptionMapper: ExceptionMapper,
    private val analytics: AnalyticsLogger,
    private val eventLogger: EventLogger,
    private val reporting: WebViewEventListener,
    private val dispatchers: DispatcherProvider
) {

    // The build type is fixed at compile time; URL events are only logged outside release builds
    private val shouldLogEvents: Boolean
        get() = !"release".equals("release", true)

    /**
     * The exception mapped here is separate from the one runAsync throws, so overriding this
     * method changes only the reporting. Analytics and event logging need a request URL, but the
     * listener receives an exception even when the URL is null.
     */
    open fun reportFailure(response: APIResponse) {
        val exception = exceptionMapper.toException(response)

        if (shouldReport(exception)) {
            response.requestUrl?.let { url ->
                analytics.logError(url.getApiPath(), exception)

                if (shouldLogEvents) {
                    eventLogger.log(
                        operation = "Repository",
                        title = "URL failure: $url - Response ${response.code}: ${response.body}\nError: ${response.error}",
                        logToAnalytics = false
                    )
                }
            }


            // A server error also logs the current session id as a custom event.
            if (exception is InternalServerError) {
                analytics.logCustomEvent(analytics.getSessionId())
            }
            reporting.onThrowableLogged(Exception("Got ${response.code}: ${response.error} when hitting ${response.requestUrl}"))
        }
    }

    open fun shouldReport(exception: Exception): Boolean {
        return exception is InternalServerError
                || exception is Unknown
                || exception is UnableToParseResponse
    }

    suspend fun <T> runAsync(
        getCache: () -> T? = { null },
        getData: suspend () -> APIResponse,
        onSuccess: (APIResponse) -> T,
    ): T {
        return withContext(dispatchers.defaultDispatcher) {
            // A null cache result counts as a miss, so a cached null is never returned and getData
            // always runs.
            val cachedValue = getCache()
            if (cachedValue != null) {
                cachedValue
            } else {
                val response = getData()
                if (response.isSuccessful) {
                    response.requestUrl?.let { url ->
                        analytics.logScreen(url.getApiPath())

                        if (shouldLogEvents) {
                            eventLogger.log(
                                operation = "Repository",
                                title = "URL success: $url - Response ${response.code}: ${response.body}",
                                logToAnalytics = false
                            )
                        }
                    }

                    onSuccess(response)
                } else {
                    reportFailure(response)
                    throw exceptionMapper.toException(response)
                }
            }
        }
    }
}
