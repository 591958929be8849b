package uk.co.alviro.creditcard.core

/**
 * Too many wrong passwords: the password is locked.
 */
class AccountPasswordLocked : NewDayException()
