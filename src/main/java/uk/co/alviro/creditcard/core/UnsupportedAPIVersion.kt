package uk.co.alviro.creditcard.core

/**
 * The server no longer supports the API version the app calls.
 */
class UnsupportedAPIVersion : NewDayException()
