/*
 * Wraps ValidateDirectDebitData as the body that validateDirectDebit sends.
 */
package uk.co.alviro.android.dataclasses

data class ValidateDirectDebitRequest(
    val validateDirectDebitData: ValidateDirectDebitData,
)
