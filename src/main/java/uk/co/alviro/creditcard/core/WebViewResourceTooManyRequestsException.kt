package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: too many requests; message is the JSON report.
 */
class WebViewResourceTooManyRequestsException(message: String) : Exception(message)
