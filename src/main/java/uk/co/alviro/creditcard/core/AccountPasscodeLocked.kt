package uk.co.alviro.creditcard.core

/**
 * Too many wrong passcodes: the passcode is locked.
 */
class AccountPasscodeLocked : NewDayException()
