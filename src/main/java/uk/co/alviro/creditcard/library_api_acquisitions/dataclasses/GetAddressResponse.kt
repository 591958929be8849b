/*
 * Address lookup result: a typed state plus optional address parts that stay mutable after
 * creation; country falls back to GBR when not supplied.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressResponse(
  val state: GetAddressResponseState,
  val subState: String?,
  var county: String?,
  var district: String?,
  var flatNumber: String?,
  var houseName: String?,
  var houseNumber: String?,
  var postcode: String?,
  var street: String?,
  var town: String?,
  var country: String = "GBR"
)
