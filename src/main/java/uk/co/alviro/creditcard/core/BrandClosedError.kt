package uk.co.alviro.creditcard.core

/**
 * The server reports the brand as closed ("BrandClosed"); the splash screen turns it into the
 * closure screen.
 */
class BrandClosedError : NewDayException()
