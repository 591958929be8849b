/*
 * Merchant details in which every field, including the nested address and coordinates, may be
 * absent or null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Merchant(
    val url: String?,
    val name: String?,
    val logoUrl: String?,
    val address: Address?,
    val coordinates: Coordinates?,
)
