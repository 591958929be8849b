/*
 * Holds an applicant's postal address as optional text parts, with country falling back to "GBR"
 * when none is given.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantAddress(
    val county: String?,
    val district: String?,
    val flatNumber: String?,
    val houseName: String?,
    val houseNumber: String?,
    val postcode: String?,
    val street: String?,
    val town: String?,
    // Default to GBR
    val country: String = "GBR"
)
