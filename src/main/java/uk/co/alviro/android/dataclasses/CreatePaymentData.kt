/*
 * Status, response URL and payment id, all required strings in the reply.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CreatePaymentData(
    val status: String,
    val responseUrl: String,
    val paymentId: String,
)
