/*
 * Wraps a single non-null refreshToken string and has no JSON annotation.
 */
package uk.co.alviro.android.dataclasses

data class DeviceValidateData(
    val refreshToken: String,
)
