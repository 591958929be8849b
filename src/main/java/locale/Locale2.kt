package locale

public class Locale2(val platformLocale: PlatformLocale) {

    /**
     * Construct a Locale object with the IETF BCP 47 language tag.
     *
     * @param languageTag the IETF BCP 47 language tag.
     */
    public constructor(languageTag: String) : this(
        platformLocale = PlatformLocaleProviderHolder.platformLocaleProvider
            .platformLocaleFor(languageTag)
    )

    /**
     * Get the IETF BCP 47 language tag of this locale.
     *
     * @return The IETF BCP 47 language tag.
     *
     */
    public val languageTag: String
        get() = platformLocale.languageTag()

    /**
     * Equality depends only on the language tag, so separate wrappers of equal locales match.
     */
    override fun equals(other: Any?): Boolean {
        if (other == null) {
            return false
        }
        if (other !is Locale2) {
            return false
        }

        if (this === other) {
            return true
        }

        return languageTag == other.languageTag
    }

    /**
     * Hashes the same tag that equals compares, keeping hash-based collections consistent.
     */
    override fun hashCode(): Int {
        return languageTag.hashCode()
    }

    override fun toString(): String {
        return languageTag
    }

    /**
     * current takes index 0 of the default list; an empty list throws IndexOutOfBoundsException
     * there.
     */
    public companion object {
        /**
         * Return the current default [Locale2].
         *
         * @return the current default [Locale2].
         */
        public val current: Locale2
            get() = PlatformLocaleProviderHolder.platformLocaleProvider
                .localeList()[0]
    }
}
