/*
 * Shared callback that accepts a String and does nothing with it.
 */
package uk.co.alviro.creditcard.accountsummary.composables

val noOpStringAction: (String) -> Unit = { }
