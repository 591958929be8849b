package uk.co.alviro.creditcard.ui.widgets.view

/**
 * Receives the digit changes of a [PasscodeEntryView]. Digit indexes are 1-based.
 */
interface PasscodeListener {
    /** digit is null when the field at index was cleared. */
    fun onDigitChanged(index: Int, digit: String?, extra: Int = 0)

    /** Called with the values of the entered digits once every enabled digit holds one. */
    fun onDigitsShuffled(digitsInput: IntArray)

    /** Called on every change with whether every enabled digit holds a valid value. */
    fun passcodeComplete(isComplete: Boolean) {}

    /** Called with the joined digits once the passcode is complete. */
    fun passcodeUpdatedTo(passcode: String) {}
}
