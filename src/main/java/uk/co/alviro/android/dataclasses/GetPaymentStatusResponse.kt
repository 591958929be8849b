/*
 * Holds a status string and payment status data, exposing data through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPaymentStatusResponse(
    val status: String,
    override val data: GetPaymentStatusData
) : InitialResponse
