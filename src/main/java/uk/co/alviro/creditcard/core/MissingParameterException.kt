package uk.co.alviro.creditcard.core

/**
 * A value the screen needs is missing from the server data; message names it.
 */
class MissingParameterException(message: String) : NewDayException(msg = message)
