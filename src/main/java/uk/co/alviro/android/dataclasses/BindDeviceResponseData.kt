/*
 * Unique id and expiry date are required strings, and only boundToken may be absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BindDeviceResponseData(
    val uniqueId: String,
    val expiryDate: String,
    val boundToken: String?,
)
