/*
 * Routes and watches navigation in an embedded page: each resource URL is recorded, and tel:,
 * mailto:, brand-host and mobilelink-style links go to WebViewCallback instead of loading in the
 * page. Load errors are logged and reported. While isAppToApp is set, navigation goes only through
 * handleRedirect, which remembers a redirect_uri value and fires onRedirect once a later URL
 * contains it, then leaves that mode. After each page finishes, bridgeScript runs so the page
 * gains its notifyApp and nativeCallback helpers. The recorded URLs go out with errors only when
 * the user permission allows it.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import analytics.AnalyticsLogger

import app.webview.WebViewEventListener

import permissions.UserPermissions

import java.net.URLDecoder
import java.util.Collections

import uk.co.alviro.creditcard.core.utils.analytics.AnalyticConstants.LogType

class CustomWebViewClient(
    private val entryPointUrl: String,
    private val brand: String,
    private var isAppToApp: Boolean,
    private val logger: WebViewEventListener,
    private val callback: WebViewCallback,
    private val permissionsProvider: UserPermissions,
    private val analytics: AnalyticsLogger,
) : WebViewClient() {

    /**
     * The two page lifecycle hooks default to doing nothing; the other methods must be implemented
     * and receive the raw or rewritten URL.
     */
    interface WebViewCallback {
        fun onPageBegan() {}

        fun onPageReady() {}

        fun dialNumber(phoneNumber: String)

        fun openMailApp(mailAddress: String)

        fun openExternalLink(url: String, isOutboundLink: Boolean)

        fun onMainFrameError(errorCode: Int)

        fun onRedirect(url: String)
    }

    /**
     * Appended from shouldInterceptRequest, which WebView calls off the main thread, so the list
     * is synchronized; nothing here ever clears it.
     */
    private val pendingRequests = Collections.synchronizedList(mutableListOf<String>())

    // Defines the page-side helpers that forward calls to the native bridge
    private val bridgeScript =
        "javascript: function notifyApp(param = null) { nativeBridge.bridgeNotifyApp(param) };  function nativeCallback(param = null) { nativeBridge.bridgeNativeCallback(param) }; "
    /**
     * Empty until a navigation carries a non-blank redirect_uri; later blank values do not
     * overwrite it.
     */
    private var redirectUrl: String = ""

    private fun storeRedirectUri(url: String) {
        val decodedUrl = URLDecoder.decode(url, "UTF-8")
        val uri = Uri.parse(decodedUrl)
        val redirectUri = uri.getQueryParameter("redirect_uri").orEmpty()
        if (redirectUri.isNotBlank()) {
            redirectUrl = redirectUri
        }
    }

    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        try {
            // The same default response is returned either way; recording the URL is the only side
            // effect, and a failure is logged rather than breaking the load.
            request?.let { pendingRequests.add(it.url.toString()) }
        } catch (e: Exception) {
            logger.onThrowableLogged(e)
        }

        return super.shouldInterceptRequest(view, request)
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        callback.onPageBegan()
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        callback.onPageReady()
        super.onPageFinished(view, url)
        // Re-run on every finished page because a new document drops functions defined by the
        // previous one.
        view?.loadUrl(bridgeScript)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        val urlToLoad = request?.url.toString()
        // In app-to-app mode no scheme routing happens; true from handleRedirect stops the WebView
        // loading the URL.
        return if (isAppToApp) {
            handleRedirect(urlToLoad)
        } else when {
            urlToLoad.startsWith("tel:") -> {
                callback.dialNumber(urlToLoad)
                return true
            }

            urlToLoad.startsWith("mailto:") -> {
                callback.openMailApp(urlToLoad)
                return true
            }

            Uri.parse(urlToLoad).host?.let { it == "${brand}finance.example" || it.endsWith(".${brand}finance.example") } == true -> {
                callback.openExternalLink(urlToLoad, isOutboundLink = true)
                return true
            }

            urlToLoad.startsWith("mobilelink://") -> {
                callback.openExternalLink(urlToLoad, isOutboundLink = false)
                return true
            }

            // The mobilink prefixes are rewritten to real https or http URLs before being opened
            // outside the WebView.
            urlToLoad.startsWith("mobilinkhttps://") -> {
                callback.openExternalLink(urlToLoad.replace("mobilinkhttps://", "https://"), isOutboundLink = true)
                return true
            }

            urlToLoad.startsWith("mobilinkhttp://") -> {
                callback.openExternalLink(urlToLoad.replace("mobilinkhttp://", "http://"), isOutboundLink = true)
                return true
            }

            else -> super.shouldOverrideUrlLoading(view, request)
        }
    }

    override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
        super.onReceivedError(view, request, error)
        val errorCode: Int? = error?.errorCode
        val method: String? = request?.method
        val url: Uri? = request?.url
        val description: CharSequence? = error?.description

        analytics.logToConsole(
            LogType.ERROR,
            "Error Code: $errorCode $method Request Url: $url Desc: $description ",
        )
        // Only main-frame failures reach the callback; subresource errors are still logged. A
        // missing error code is reported as 0.
        if (request?.isForMainFrame == true) {
            callback.onMainFrameError(error?.errorCode ?: 0)
        }

        logger.onRequestBlocked(
            entryPointUrl,
            request,
            error?.errorCode ?: 0,
            getRequestLog(),
        )
    }

    override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
        super.onReceivedHttpError(view, request, errorResponse)
        val statusCode: Int? = errorResponse?.statusCode
        val method: String? = request?.method
        val url: Uri? = request?.url
        val reasonPhrase: String? = errorResponse?.reasonPhrase

        analytics.logToConsole(
            LogType.ERROR,
            "Status Code: $statusCode $method Request Url: $url Reason Phrase: $reasonPhrase ",
        )
        if (request?.isForMainFrame == true) {
            callback.onMainFrameError(errorResponse?.statusCode ?: 0)
        }

        // HTTP status errors go to onRequestAllowed with the status code, while network errors
        // above go to onRequestBlocked.
        logger.onRequestAllowed(
            entryPointUrl,
            request,
            errorResponse?.statusCode ?: 0,
            getRequestLog(),
        )
    }

    /**
     * Returns the live synchronized list, not a copy, so it may keep growing after being passed
     * on; without the permission an empty list is sent.
     */
    private fun getRequestLog(): List<String> = when {
        permissionsProvider.isWebviewUrlHistoryLoggingEnabled() -> pendingRequests
        else -> emptyList()
    }

    private fun handleRedirect(url: String): Boolean {
        storeRedirectUri(url)
        return when {
            redirectUrl.isNotBlank() && url.contains(redirectUrl) -> {
                callback.onRedirect(url)
                isAppToApp = false
                true
            }

            else -> false
        }
    }
}
