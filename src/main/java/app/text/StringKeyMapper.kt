/*
 * Builds PasscodeDigit pairs from key positions plus one and digits from the string.
 */
package app.text

import app.login.PasscodeDigit

fun String.mapKeys(keys: Array<Int>): List<PasscodeDigit> = arrayListOf<PasscodeDigit>().apply {
    // For example, "58" with keys [0, 2] gives (1, 5) and (3, 8).
    keys.forEachIndexed { index, number ->
        add(PasscodeDigit(number + 1, this@mapKeys[index].digitToInt()))
    }
}
