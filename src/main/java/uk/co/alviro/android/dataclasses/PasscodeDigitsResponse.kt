/*
 * Pairs a status string with a PasscodeDigitsData payload for InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PasscodeDigitsResponse(
    val status: String,
    override val data: PasscodeDigitsData
): InitialResponse
