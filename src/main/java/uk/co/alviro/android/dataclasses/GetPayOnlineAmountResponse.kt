/*
 * Holds a status string and payment amount data, exposing data through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetPayOnlineAmountResponse(
    val status: String,
    override val data: GetPayOnlineAmountData
) : InitialResponse
