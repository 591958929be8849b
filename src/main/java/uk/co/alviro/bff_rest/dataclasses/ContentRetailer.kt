/*
 * Retailer display fields, all nullable; only isNew has a default (false), and logo and background
 * are mutable.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ContentRetailer(
    val description: String?,
    var logo: String?,
    val name: String?,
    val url: String?,
    var background: String?,
    val isFeatured: Boolean?,
    val isNew: Boolean? = false
)
