package util

/**
 * Null-safe ordering of two comparable values; null sorts first.
 */
object CompareUtils {
    fun <T : Comparable<*>> compareValues(a: T?, b: T?): Int = kotlin.comparisons.compareValues(a, b)
}
