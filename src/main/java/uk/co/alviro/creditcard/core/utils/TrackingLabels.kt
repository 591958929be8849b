package uk.co.alviro.creditcard.core.utils

import java.util.Locale

/**
 * A screen label as an analytics label: trimmed, lower case, spaces as underscores. "Make a
 * payment" gives "make_a_payment".
 */
fun String.formatTrackingLabel(): String = trim().lowercase(Locale.UK).replace(Regex("\\s+"), "_")
