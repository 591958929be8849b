package uk.co.alviro.creditcard.core

/**
 * The server could not be reached.
 */
class Connection : NewDayException()
