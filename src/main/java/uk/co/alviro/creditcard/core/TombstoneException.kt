package uk.co.alviro.creditcard.core

/**
 * The server no longer supports this app version (kill switch).
 */
class TombstoneException : NewDayException()
