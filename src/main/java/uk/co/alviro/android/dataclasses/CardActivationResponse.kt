/*
 * Response model pairing a status string with CardActivated data through InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CardActivationResponse(
    val status: String,
    override val data: CardActivated) : InitialResponse
