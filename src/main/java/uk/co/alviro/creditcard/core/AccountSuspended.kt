package uk.co.alviro.creditcard.core

/**
 * The server reports the account as suspended.
 */
class AccountSuspended : NewDayException()
