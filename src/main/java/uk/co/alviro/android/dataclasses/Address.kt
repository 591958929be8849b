/*
 * Merchant address fields, each nullable, so Moshi's generated adapter accepts any of them missing
 * or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Address(
    val line1: String?,
    val city: String?,
    val countryCode: String?,
    val state: String?,
    val postalCode: String?,
    val description: String?,
)
