package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: file not found; message is the JSON report.
 */
class WebViewResourceFileNotFoundException(message: String) : Exception(message)
