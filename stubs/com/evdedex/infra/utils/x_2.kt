// Stand-in for the chat SDK's language holder (obfuscated name com.evdedex.infra.utils.x_2; the SDK is proprietary
// and not on the class path). b() = the instance, g(language) = set the conversation language.
package com.evdedex.infra.utils

class x_2 private constructor() {

    @Volatile
    private var language: String? = null

    fun g(language: String) {
        this.language = language
    }

    companion object {
        private val instance = x_2()

        @JvmStatic
        fun b(): x_2 = instance
    }
}
