package uk.co.alviro.creditcard.core

/**
 * The server reports a database failure.
 */
class DatabaseError : NewDayException()
