package uk.co.alviro.creditcard.core

/**
 * A page in the web view answered with an HTTP error; message is the JSON report.
 */
class WebViewHttpGenericException(message: String) : Exception(message)
