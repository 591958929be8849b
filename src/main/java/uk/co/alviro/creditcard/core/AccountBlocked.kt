package uk.co.alviro.creditcard.core

/**
 * The server reports the account as blocked.
 */
class AccountBlocked : NewDayException()
