package uk.co.alviro.creditcard.core

/**
 * The chosen passcode repeats one digit.
 */
class PasscodeIsRepeatingError : NewDayException()
