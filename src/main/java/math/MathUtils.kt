package math

import kotlin.math.roundToInt

/** Rounding helpers: a value is rounded to the nearest whole number, halves rounding up. */
object MathUtils {
    fun roundToInt(value: Double): Int = value.roundToInt()

    fun roundToInt(value: Float): Int = value.roundToInt()
}
