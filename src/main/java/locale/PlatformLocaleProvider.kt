/*
 * Abstracts locale lookup: the preferred locale list and tag-to-locale conversion.
 */
package locale

public interface PlatformLocaleProvider {
    public fun localeList(): LocaleList2

    public fun platformLocaleFor(languageTag: String): PlatformLocale
}
