package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: host lookup; message is the JSON report.
 */
class WebViewResourceDnsException(message: String) : Exception(message)
