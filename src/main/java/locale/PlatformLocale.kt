package locale

/**
 * A platform locale that provides a [languageTag], similar to Java's [java.util.Locale].
 */
public interface PlatformLocale {
    /**
     * Tag of the Locale
     */
    public fun languageTag(): String
}
