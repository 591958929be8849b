/*
 * Holds a receipt URL and an expiry value of unfixed type; either one may be null.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class Receipt(
    val url: String?,
    val expires: Any?,
)
