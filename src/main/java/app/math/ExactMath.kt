/*
 * Thin wrappers over Math.addExact and Math.multiplyExact, throwing ArithmeticException on
 * overflow rather than wrapping.
 */
package app.math

fun addExact(first: Long, second: Long): Long {
    return Math.addExact(first, second)
}

fun multiplyIntExact(first: Int, second: Int): Int {
    return Math.multiplyExact(first, second)
}

fun multiplyLongExact(first: Long, second: Long): Long {
    return Math.multiplyExact(first, second)
}
