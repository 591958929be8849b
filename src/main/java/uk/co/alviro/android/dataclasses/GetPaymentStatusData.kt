/*
 * Payment id, status, reference and date as required strings, with the amount as a Double.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusData(
    val paymentId: String,
    val status: String,
    val paymentReference: String,
    val paymentDate: String,
    val amount: Double,
)
