/*
 * Defines the default amount of one pound and the pattern for entered amounts.
 */
@file:JvmName("AmountInput")

package uk.co.alviro.creditcard.core.utils

import kotlin.text.Regex
import uk.co.alviro.creditcard.core.base.Money
import uk.co.alviro.creditcard.core.base.toPounds

val defaultValue: Money = 1.toPounds()
/**
 * Accepts digits with at most two decimals, such as "12.5" or "3.", but not ".5" or "1.234".
 */
val amountPattern = Regex("^\\d*(\\d\\.\\d{0,2})?\$")
