/*
 * Carries a status string and a boolean data result, which Moshi maps to and from JSON.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class UpdateStatementsDeliveryResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
