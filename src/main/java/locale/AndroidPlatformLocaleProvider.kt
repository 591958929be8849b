/*
 * Supplies the device's preferred locales by mapping Android's default LocaleList into a
 * LocaleList2, and builds single locales from language tags. The mapped list is cached and reused
 * while the platform keeps returning the same LocaleList instance.
 */
package locale

import android.os.LocaleList
import java.util.Locale

internal class AndroidPlatformLocaleProvider : PlatformLocaleProvider {
    private val lock = Any()

    private var cachedLocaleList: LocaleList? = null
    private var cachedLocales: LocaleList2? = null

    override fun localeList(): LocaleList2 {
        val current = LocaleList.getDefault()
        // Both cache fields are read and written under one lock, so concurrent callers never see
        // one list paired with another list's mapping.
        return synchronized(lock) {
            // Rebuild only when the platform returns a different list instance
            cachedLocales?.takeUnless { current !== cachedLocaleList }
                ?: run {
                    val mapped = List(current.size()) { index ->
                        val javaLocale = current[index]
                        Locale2(
                            platformLocale = AndroidPlatformLocale(javaLocale)
                        )
                    }
                    LocaleList2(mapped).also { newList ->
                        cachedLocaleList = current
                        cachedLocales = newList
                    }
                }
        }
    }

    override fun platformLocaleFor(languageTag: String): PlatformLocale {
        val javaLocale = Locale.forLanguageTag(languageTag)
        return AndroidPlatformLocale(javaLocale)
    }
}
