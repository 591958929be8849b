package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: redirect loop; message is the JSON report.
 */
class WebViewResourceTooManyRedirectException(message: String) : Exception(message)
