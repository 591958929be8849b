package app.login

/**
 * One entered passcode digit (key: its 1-based position in the passcode, value: the digit), the type that the
 * passcode requests carry.
 */
typealias PasscodeDigit = uk.co.alviro.android.dataclasses.PasscodeDigit
