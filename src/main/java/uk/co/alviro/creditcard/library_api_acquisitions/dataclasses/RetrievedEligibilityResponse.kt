package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

/**
 * RetrievedEligibilityResponse: holds the details of an eligibility response.
 */
@JsonClass(generateAdapter = true)
data class RetrievedEligibilityResponse(
    val apr: Float,
    val creditLimit: Float,
    val applicationRef: String?,
    val isApplicantOver75: Boolean
)
