/*
 * Shared no-argument callback; its type is inferred as () -> Unit.
 */
package uk.co.alviro.creditcard.accountsummary.composables

val noOpAction = {}
