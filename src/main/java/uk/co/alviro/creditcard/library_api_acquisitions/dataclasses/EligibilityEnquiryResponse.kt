/*
 * Eligibility enquiry result; every field is required except subState, which may be null.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class EligibilityEnquiryResponse(
  val state: String,
  val subState: String?,
  val applicationRef: String,
  val isApplicantOver75: Boolean
)
