package util

import kotlin.math.roundToInt

/**
 * A percentage rounded to the nearest whole point, halves round up: 39.5 gives 40.
 */
fun Double.fuzzyProportion(): Int = roundToInt()
