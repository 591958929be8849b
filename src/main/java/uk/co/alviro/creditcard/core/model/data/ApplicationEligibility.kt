/*
 * Wraps an eligibility enquiry response under a single required "data" field.
 */
package uk.co.alviro.creditcard.core.model.data

import com.squareup.moshi.JsonClass

import uk.co.alviro.creditcard.library_api_acquisitions.dataclasses.EligibilityEnquiryResponse

@JsonClass(generateAdapter = true)
data class ApplicationEligibility(
    val data: EligibilityEnquiryResponse
)
