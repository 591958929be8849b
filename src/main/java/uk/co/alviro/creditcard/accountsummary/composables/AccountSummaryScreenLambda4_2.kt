/*
 * Shared callback that accepts an Int and ignores it.
 */
package uk.co.alviro.creditcard.accountsummary.composables

val noOpIntAction: (Int) -> Unit = { }
