/*
 * Wraps a list of Locale2 values as a read-only Collection, delegating lookup, membership and
 * iteration to that list. Equality and hashing follow the wrapped list, so lists holding equal
 * locales in the same order are equal.
 */
package locale

public class LocaleList2(
    val localeList: List<Locale2>
) : Collection<Locale2> {

    /**
     * Read once at construction, unlike the other members, which query the wrapped list on each
     * call.
     */
    override val size: Int = localeList.size

    public operator fun get(index: Int): Locale2 = localeList[index]

    override fun contains(element: Locale2): Boolean = localeList.contains(element)

    override fun containsAll(elements: Collection<Locale2>): Boolean =
        localeList.containsAll(elements)

    override fun isEmpty(): Boolean = localeList.isEmpty()

    override fun iterator(): Iterator<Locale2> = localeList.iterator()

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocaleList2) {
            return false
        }
        if (localeList != other.localeList) {
            return false
        }
        return true
    }

    override fun hashCode(): Int = localeList.hashCode()

    override fun toString(): String = "LocaleList(localeList=$localeList)"

    public companion object {
        /**
         * Get the current user preferred [LocaleList2].
         */
        public val current: LocaleList2
            get() = PlatformLocaleProviderHolder.platformLocaleProvider
                .localeList()
    }
}
