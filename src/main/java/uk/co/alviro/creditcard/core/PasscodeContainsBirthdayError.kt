package uk.co.alviro.creditcard.core

/**
 * The chosen passcode contains the date of birth.
 */
class PasscodeContainsBirthdayError : NewDayException()
