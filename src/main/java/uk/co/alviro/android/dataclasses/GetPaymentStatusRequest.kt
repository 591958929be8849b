/*
 * Carries the required paymentId string under the key paymentId.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusRequest(
    val paymentId: String,
)
