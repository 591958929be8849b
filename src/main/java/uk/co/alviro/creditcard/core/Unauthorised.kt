package uk.co.alviro.creditcard.core

/**
 * The server rejected the session.
 */
class Unauthorised : NewDayException()
