package uk.co.alviro.creditcard.core

/**
 * A failure the server reports with its own error type.
 */
class Custom : NewDayException()
