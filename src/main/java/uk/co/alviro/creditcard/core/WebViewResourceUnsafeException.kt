package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: unsafe resource; message is the JSON report.
 */
class WebViewResourceUnsafeException(message: String) : Exception(message)
