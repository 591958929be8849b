/*
 * Data class that wraps a single transaction code string, compared by value.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

data class ValidatePennyDropCodeRequest(
    val transactionCode: String,
)
