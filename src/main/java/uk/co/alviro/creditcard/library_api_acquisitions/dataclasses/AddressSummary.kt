/*
 * A pair of required strings, id and address, for one address.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressSummary(
  val id: String,
  val address: String
)
