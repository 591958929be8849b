package uk.co.alviro.creditcard.core

/**
 * A failure of no known kind; message and code come from the response when there is one.
 */
class Unknown(message: String? = null, code: Int? = null) : NewDayException(code = code, msg = message)
