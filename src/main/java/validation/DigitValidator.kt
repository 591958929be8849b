package validation

/**
 * Checks one passcode digit entry.
 */
object DigitValidator {
    /** A valid entry is exactly one character from 0 to 9. */
    fun isValid(value: String): Boolean = value.length == 1 && value[0] in '0'..'9'
}
