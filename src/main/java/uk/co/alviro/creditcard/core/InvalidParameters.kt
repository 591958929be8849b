package uk.co.alviro.creditcard.core

/**
 * The server rejected the request parameters.
 */
class InvalidParameters : NewDayException()
