package uk.co.alviro.creditcard.core

/**
 * A web view resource failed: unsupported auth scheme; message is the JSON report.
 */
class WebViewResourceUnsupportedAuthSchemeException(message: String) : Exception(message)
