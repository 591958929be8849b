package uk.co.alviro.creditcard.core

/**
 * The server failed with an internal error; message is the server's error message.
 */
class InternalServerError(message: String? = null) : NewDayException(msg = message)
