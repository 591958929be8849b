/*
 * Holds a bank account number and a sort code, both as text, for validateDirectDebit.
 */
package uk.co.alviro.android.dataclasses

data class ValidateDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String,
)
