package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * The response model for binding a device.
 *
 * @property status The response status.
 * @property data The response data.
 */
@JsonClass(generateAdapter = true)
public data class BindDeviceResponse(

    val status: String,

    override val data: BindDeviceResponseData
) : InitialResponse
