package uk.co.alviro.creditcard.core

/**
 * The one-time passcode was not fully entered.
 */
class OTPIncomplete : NewDayException()
