package uk.co.alviro.creditcard.core

/**
 * The server response could not be read.
 */
class UnableToParseResponse : NewDayException()
