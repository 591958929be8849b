/*
 * Immutable value with four required fields, turned into JSON by UpdateDirectDebitDataJsonAdapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateDirectDebitData(
    val bankAccountNumber: String,
    val sortCode: String,
    val amountType: AmountType,
    val otherAmount: Double
)
