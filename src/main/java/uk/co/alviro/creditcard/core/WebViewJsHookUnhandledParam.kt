package uk.co.alviro.creditcard.core

/**
 * The web page called the JS bridge with a parameter the app does not handle.
 */
class WebViewJsHookUnhandledParam(message: String) : Exception(message)
