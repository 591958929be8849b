/*
 * Response pairing status text with a Boolean data value from InitialResponse.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DeviceBindingValidateResponse(
    val status: String,
    override val data: Boolean
) : InitialResponse
