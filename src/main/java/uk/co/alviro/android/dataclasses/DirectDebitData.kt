/*
 * amountType must match an AmountType name exactly or Moshi throws; only accountNumber, sortCode
 * and startDate may be absent, and money fields are Floats.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DirectDebitData(
    val accountName: String,
    val accountNumber: String?,
    val sortCode: String?,
    val amountType: AmountType,
    val otherAmount: Float,
    val exists: Boolean,
    val hasAuthorised: Boolean,
    val hasPromoPlan: Boolean,
    val startDate: String?,
    val interimPayments: Boolean,
    val paymentRequested: Float,
    val dueDate: String,
    val balance: Float,
    val issuedDate: String,
)
