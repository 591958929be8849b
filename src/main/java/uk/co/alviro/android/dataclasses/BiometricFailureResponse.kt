/*
 * Status string plus a BiometricFailureResponseData payload, exposed as data through
 * InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BiometricFailureResponse(
    val status: String,
    override val data: BiometricFailureResponseData,
) : InitialResponse
