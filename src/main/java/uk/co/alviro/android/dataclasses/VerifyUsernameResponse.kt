/*
 * Pairs a status string with VerifyUsernameResponseData, parsed by a Moshi-generated adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class VerifyUsernameResponse(
    val status: String,
    override val data: VerifyUsernameResponseData
) : InitialResponse
