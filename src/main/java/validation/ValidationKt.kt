package validation

/**
 * A 26-character string passes; only 27 or more exceeds.
 */
private const val MAX_LENGTH = 26

fun String.exceedsMaxLength(): Boolean = length > MAX_LENGTH
