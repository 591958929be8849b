/*
 * Wraps a java.util.Locale, reporting its BCP 47 tag and exposing it.
 */
package locale

import java.util.Locale

class AndroidPlatformLocale(private val javaLocale: Locale) : PlatformLocale {
    override fun languageTag(): String = javaLocale.toLanguageTag()

    fun getJavaLocale(): Locale = javaLocale
}
