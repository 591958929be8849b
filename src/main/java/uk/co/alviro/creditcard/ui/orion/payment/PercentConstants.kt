/*
 * Shared BigDecimal 100 that the slider maths uses to scale between fractions and percentages.
 */
package uk.co.alviro.creditcard.ui.orion.payment

import java.math.BigDecimal

val ONE_HUNDRED: BigDecimal = 100.toBigDecimal()
