/*
 * Exposes two methods to page JavaScript through @JavascriptInterface, each passing its nullable
 * string unchanged to the matching BridgeCallBack method.
 */
package uk.co.alviro.creditcard.core.ui.webview

import android.webkit.JavascriptInterface

class JsBridge(private val callback: BridgeCallBack) {

    interface BridgeCallBack {
        fun onNotifyApp(param: String?)
        fun onNativeCallback(param: String?)
    }

    @JavascriptInterface
    fun bridgeNotifyApp(param: String?) = callback.onNotifyApp(param)

    @JavascriptInterface
    fun bridgeNativeCallback(param: String?) = callback.onNativeCallback(param)
}
