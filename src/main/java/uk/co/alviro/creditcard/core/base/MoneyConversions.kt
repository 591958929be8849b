package uk.co.alviro.creditcard.core.base

import java.math.BigDecimal
import java.math.RoundingMode

/**
 * Pounds to Money, rounded half up to whole pence: 12.345 gives 1235 pence.
 */
fun BigDecimal.toMoney(): Money = setScale(2, RoundingMode.HALF_UP).toPounds()

/**
 * Goes through toString, like toPounds, so 0.1 becomes 10 pence rather than its binary expansion.
 */
fun Double.toMoney(): Money = BigDecimal(toString()).toMoney()

fun Int.toMoney(): Money = toPounds()

fun moneyOf(pounds: Double): Money = pounds.toMoney()

fun moneyOf(pounds: Int): Money = pounds.toMoney()
