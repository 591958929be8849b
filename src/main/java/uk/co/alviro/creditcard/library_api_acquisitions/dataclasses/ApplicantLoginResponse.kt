/*
 * Immutable model that Moshi reads from JSON; state, applicant and eligibility are non-null, while
 * subState and analyticsIdentifier are nullable.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ApplicantLoginResponse(
    val state: String,
    val subState: String?,
    val applicant: CompletedApplicantData,
    val eligibility: RetrievedEligibilityResponse,
    val analyticsIdentifier: String?
)
