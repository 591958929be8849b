/*
 * Reports WebView and checkout problems to Firebase Crashlytics as a WebViewEventListener. Each
 * handler first sets Crashlytics custom keys that describe the request or event, then passes a
 * typed exception to onThrowableLogged, so those keys are attached to that report. Blocked
 * resource requests are mapped from WebViewClient error codes to specific exception types. Both
 * blocked and allowed requests carry the navigation history, reversed and serialised to JSON by
 * Moshi, as the exception message. Page starts become log lines, and page events become plain
 * custom keys.
 */
package uk.co.alviro.creditcard.library_analytics.logging

import android.webkit.WebResourceRequest
import android.webkit.WebViewClient
import app.webview.WebViewEventListener
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.squareup.moshi.JsonClass
import com.squareup.moshi.Moshi
import java.util.concurrent.CancellationException
import uk.co.alviro.creditcard.core.CheckoutException
import uk.co.alviro.creditcard.core.WebViewHttpGenericException
import uk.co.alviro.creditcard.core.WebViewJsHookUnhandledParam
import uk.co.alviro.creditcard.core.WebViewResourceDnsException
import uk.co.alviro.creditcard.core.WebViewResourceFileNotFoundException
import uk.co.alviro.creditcard.core.WebViewResourceGenericException
import uk.co.alviro.creditcard.core.WebViewResourceMalformedUrlException
import uk.co.alviro.creditcard.core.WebViewResourceTooManyRedirectException
import uk.co.alviro.creditcard.core.WebViewResourceTooManyRequestsException
import uk.co.alviro.creditcard.core.WebViewResourceUnsafeException
import uk.co.alviro.creditcard.core.WebViewResourceUnsupportedAuthSchemeException

class CrashlyticsExceptionLogger : WebViewEventListener {
    /**
     * Adds a line to the Crashlytics log, which is attached to the next crash or recorded
     * exception.
     */
    override fun onPageStarted(nonSensitiveData: String) {
        FirebaseCrashlytics.getInstance().log(nonSensitiveData)
    }

    override fun onPageEvent(key: String, value: String) {
        FirebaseCrashlytics.getInstance().setCustomKey(key, value)
    }

    override fun onRequestBlocked(
        entryPointUrl: String,
        request: WebResourceRequest?,
        errorCode: Int,
        history: List<String>,
    ) {
        // Timeout, I/O and connection failures are not reported
        if (errorCode !in listOf(
                WebViewClient.ERROR_TIMEOUT,
                WebViewClient.ERROR_IO,
                WebViewClient.ERROR_CONNECT
            )
        ) {

            // Custom keys stay on the Crashlytics instance, so keys from earlier calls, such as
            // StatusCode, remain on later reports unless they are overwritten. They are set before
            // recording so that this report includes them.
            with(FirebaseCrashlytics.getInstance()) {
                setCustomKey("EntryPointUrl", entryPointUrl)
                // With a null request this writes the text "null", because toString is called on
                // the nullable URL expression.
                setCustomKey("RequestUrl", request?.url.toString())
                setCustomKey("ErrorCode", errorCode)
                setCustomKey("Method", request?.method.orEmpty())
                setCustomKey("isMainFrame", request?.isForMainFrame == true)
                setCustomKey("isRedirect", request?.isRedirect == true)

                onThrowableLogged(createResourceException(errorCode, history))
            }
        }
    }

    override fun onRequestAllowed(
        entryPointUrl: String,
        request: WebResourceRequest?,
        statusCode: Int,
        history: List<String>,
    ) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("EntryPointUrl", entryPointUrl)
            setCustomKey("RequestUrl", request?.url.toString())
            setCustomKey("StatusCode", statusCode)
            setCustomKey("Method", request?.method.orEmpty())
            setCustomKey("isMainFrame", request?.isForMainFrame == true)
            setCustomKey("isRedirect", request?.isRedirect == true)

            // The status code goes into a key, and the report is a generic HTTP exception whose
            // message is the history JSON.
            onThrowableLogged(WebViewHttpGenericException(toJson(buildClientError(history))))
        }
    }

    override fun onEventLogged(entryPointUrl: String, param: String, scenario: String) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("EntryPointUrl", entryPointUrl)
            setCustomKey("param", param)
            setCustomKey("scenario", scenario)

            onThrowableLogged(WebViewJsHookUnhandledParam(scenario))
        }
    }

    override fun onEventTracked(
        errorTypeName: String,
        errorCode: String,
        isTimeout: Boolean,
        authFailureCount: Int,
    ) {
        with(FirebaseCrashlytics.getInstance()) {
            setCustomKey("checkoutErrorType", errorTypeName)
            setCustomKey("checkoutErrorCode", errorCode)
            setCustomKey("checkoutIsTimeout", isTimeout)
            setCustomKey("checkoutAuthFailureCount", authFailureCount)

            onThrowableLogged(CheckoutException())
        }
    }

    /**
     * Every handler records through here. Cancellations are dropped, and this includes coroutine
     * cancellation because Kotlin's CancellationException is an alias of this class.
     */
    override fun onThrowableLogged(throwable: Throwable) {
        if (throwable !is CancellationException) {
            FirebaseCrashlytics.getInstance().recordException(throwable)
        }
    }

    private fun createResourceException(errorCode: Int, history: List<String>): Exception {
        val json = toJson(buildClientError(history))
        // Each listed WebViewClient error code gets its own exception class, and any other code
        // falls through to WebViewResourceGenericException. Every branch carries the same history
        // JSON.
        return when (errorCode) {
            WebViewClient.ERROR_BAD_URL -> WebViewResourceMalformedUrlException(
                json
            )

            WebViewClient.ERROR_HOST_LOOKUP -> WebViewResourceDnsException(json)
            WebViewClient.ERROR_FILE_NOT_FOUND -> WebViewResourceFileNotFoundException(json)
            WebViewClient.ERROR_UNSUPPORTED_AUTH_SCHEME -> WebViewResourceUnsupportedAuthSchemeException(
                json
            )

            WebViewClient.ERROR_TOO_MANY_REQUESTS -> WebViewResourceTooManyRequestsException(json)
            WebViewClient.ERROR_REDIRECT_LOOP -> WebViewResourceTooManyRedirectException(json)
            WebViewClient.ERROR_UNSAFE_RESOURCE -> WebViewResourceUnsafeException(
                json
            )

            else -> WebViewResourceGenericException(json)
        }
    }

    /**
     * Puts the last history entry first, so ["a", "b", "c"] becomes ["c", "b", "a"]. If reversing
     * throws, an empty list is used instead.
     */
    private fun buildClientError(history: List<String>) = WebViewClientError(
        history = try {
            history.reversed()
        } catch (
            ex: Exception
        ) {
            emptyList()
        }
    )

    /**
     * Moshi code generation produces CrashlyticsExceptionLogger_WebViewClientErrorJsonAdapter for
     * this class, and toJson looks that adapter up by class.
     */
    @JsonClass(generateAdapter = true)
    data class WebViewClientError(
        val history: List<String>,
    )

    /**
     * Builds a new Moshi instance on each call. Serialising the example above gives
     * {"history":["c","b","a"]}.
     */
    private fun toJson(webViewClientError: WebViewClientError): String {
        val moshi = Moshi.Builder().build()
        val adapter = moshi.adapter(WebViewClientError::class.java)
        return adapter.toJson(webViewClientError)
    }
}
