/*
 * Holds a product's APR as text and an own-brand flag; the reply may leave either one null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ProductDetails(
    val apr: String?,
    val isOwnBrand: Boolean?,
)
