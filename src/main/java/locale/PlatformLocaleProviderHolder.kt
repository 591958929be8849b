/*
 * Holds the single provider that Locale2 and LocaleList2 lookups share.
 */
package locale

internal object PlatformLocaleProviderHolder {
    val platformLocaleProvider: PlatformLocaleProvider =
        PlatformLocaleFactory.createPlatformLocaleProvider()
}
