/*
 * Moshi model of an application with nullable modified date.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicationResponse(
    val id: String,
    val customerRef: String,
    val modifiedDate: String?,
)
