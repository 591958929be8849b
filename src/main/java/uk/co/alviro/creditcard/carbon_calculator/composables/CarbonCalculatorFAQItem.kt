/*
 * Pairs an FAQ title with its ordered body paragraphs, which may nest.
 */
package uk.co.alviro.creditcard.carbon_calculator.composables

data class CarbonCalculatorFAQItem (val title: String, val body: List<CarbonCalculatorFAQBody>)
