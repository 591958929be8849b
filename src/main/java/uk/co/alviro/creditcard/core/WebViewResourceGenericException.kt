package uk.co.alviro.creditcard.core

/**
 * A web view resource failed for another reason; message is the JSON report.
 */
class WebViewResourceGenericException(message: String) : Exception(message)
