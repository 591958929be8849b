// Stand-in for the chat SDK's link boundary checks (obfuscated name com.evdedex.infra.utils.d_2; the SDK is
// proprietary and not on the class path). An index outside the text always passes.
// b: the character is not a letter or digit; c: the character is whitespace.
package com.evdedex.infra.utils

object d_2 {

    @JvmStatic
    fun b(s: CharSequence, index: Int): Boolean =
        index < 0 || index >= s.length || !Character.isLetterOrDigit(s[index])

    @JvmStatic
    fun c(s: CharSequence, index: Int): Boolean =
        index < 0 || index >= s.length || Character.isWhitespace(s[index])
}
