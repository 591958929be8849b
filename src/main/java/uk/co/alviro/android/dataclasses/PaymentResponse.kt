/*
 * Payment reply envelope holding a status string and its payment data, serialised by Moshi.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PaymentResponse(val status: String, override val data: PaymentResponseData) : InitialResponse
