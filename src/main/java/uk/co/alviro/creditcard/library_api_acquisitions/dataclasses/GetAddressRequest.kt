/*
 * Request carrying one required address id, serialised by a generated adapter.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GetAddressRequest(
  val id: String
)
