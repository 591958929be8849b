/*
 * Callback contract for web-view activity: page starts and page events, allowed and blocked
 * requests with the navigation history, logged and tracked events, and throwables.
 */
package app.webview

import android.webkit.WebResourceRequest

/**
 * Receives web-view page and request events and app failures for crash reporting.
 * CrashlyticsExceptionLogger is the implementation.
 */
interface WebViewEventListener {
    fun onPageStarted(nonSensitiveData: String)

    fun onPageEvent(key: String, value: String)

    /**
     * request is nullable, so implementations must handle a blocked load that arrives without a
     * WebResourceRequest.
     */
    fun onRequestBlocked(
        entryPointUrl: String,
        request: WebResourceRequest?,
        errorCode: Int,
        history: List<String>,
    )

    fun onRequestAllowed(
        entryPointUrl: String,
        request: WebResourceRequest?,
        statusCode: Int,
        history: List<String>,
    )

    fun onEventLogged(entryPointUrl: String, param: String, scenario: String)

    /**
     * errorCode is a String here, unlike the Int errorCode passed to onRequestBlocked.
     */
    fun onEventTracked(
        errorTypeName: String,
        errorCode: String,
        isTimeout: Boolean,
        authFailureCount: Int,
    )

    fun onThrowableLogged(throwable: Throwable)
}
