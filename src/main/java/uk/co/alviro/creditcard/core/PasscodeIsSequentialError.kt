package uk.co.alviro.creditcard.core

/**
 * The chosen passcode is a run of consecutive digits.
 */
class PasscodeIsSequentialError : NewDayException()
