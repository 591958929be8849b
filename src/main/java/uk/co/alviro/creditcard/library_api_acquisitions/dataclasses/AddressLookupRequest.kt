/*
 * Carries the postcode sent for an address lookup.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter=true)
data class AddressLookupRequest (
    val postcode: String
)
