package uk.co.alviro.creditcard.core

/**
 * The server found no account for the request.
 */
class AccountNotFound : NewDayException()
