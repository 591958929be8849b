package uk.co.alviro.creditcard.core

/**
 * The server answered with a status code the app does not handle.
 */
class UnsupportedStatusCode : NewDayException()
