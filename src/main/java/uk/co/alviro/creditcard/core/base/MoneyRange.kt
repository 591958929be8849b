/*
 * Maps a Money amount to its position between minimum and maximum as a percentage; for example,
 * 150 pounds between 100 and 200 gives 50.0, and amounts at or below the minimum give 0.0.
 */
package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.math.RoundingMode

class MoneyRange(private val minimum: Money, private val maximum: Money) {

    fun percentageOf(amount: Money): Double {
        val range = maximum.toDecimal().subtract(minimum.toDecimal())
        val value = amount.toDecimal().subtract(minimum.toDecimal())

        return if (value <= BigDecimal.valueOf(0)) {
            0.0
        } else {
            val result = value.divide(range, 10, RoundingMode.HALF_EVEN)
                .multiply(BigDecimal(100)).toDouble()

            // An amount above the maximum gives more than 100, so require throws
            // IllegalArgumentException.
            require(result in 0.0..100.0)
            result
        }
    }
}
