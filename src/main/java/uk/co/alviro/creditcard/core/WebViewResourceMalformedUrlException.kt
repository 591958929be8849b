package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: malformed URL; message is the JSON report.
 */
class WebViewResourceMalformedUrlException(message: String) : Exception(message)
