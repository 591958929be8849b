package app.text

import app.login.PasscodeDigit2

/**
 * Each key is paired with the receiver's character at the same index, so the string needs at least
 * keys.size characters. Keys [0, 3] on "ab" give digits 1 and 4.
 */
fun String.mapKeys(keys: Array<Int>): List<PasscodeDigit2> = arrayListOf<PasscodeDigit2>().apply {
    keys.forEachIndexed { index, number ->
        add(PasscodeDigit2(number + 1, kotlin.text.a_2.g(this@mapKeys[index])))
    }
}
