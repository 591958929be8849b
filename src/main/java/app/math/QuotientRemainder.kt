/*
 * Pairs a division's quotient and remainder as two longs.
 */
package app.math

class QuotientRemainder(
    val quotient: Long,
    val remainder: Long
)
