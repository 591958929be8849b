/*
 * Holds one FAQ paragraph, optionally bulleted, with optional nested FAQ items.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

data class CarbonCalculatorFAQBody (val bodyText: String, val isBulleted : Boolean = false, val subItems : List<CarbonCalculatorFAQItem>? = null )
