package validation

/**
 * A 26-character string passes; only 27 or more exceeds.
 */
private const val MAX_LENGTH = 26

fun String.exceedsMaxLength(): Boolean = length > MAX_LENGTH

/**
 * A name longer than the card allows cannot be shown in full, so it does not satisfy the legal
 * name rules.
 */
fun String.notSatisfyingLegalNameRules(): Boolean = exceedsMaxLength()
