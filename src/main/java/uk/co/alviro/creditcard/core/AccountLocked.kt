package uk.co.alviro.creditcard.core

/**
 * The server reports the account as locked.
 */
class AccountLocked : NewDayException()
