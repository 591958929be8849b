/*
 * Collects a finished applicant's personal, contact, address, employment and income details for
 * Moshi serialization. applicationPlatform defaults to mobile and sourceCode to null, so callers
 * may omit them, but the other nullable fields have no defaults and must still be passed.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CompletedApplicantData(
    val applicationPlatform: String = "mobile",
    val sourceCode: String? = null,
    val title: String?,
    val firstName: String,
    val lastName: String,
    val dateOfBirth: String,
    val maritalStatus: String,
    val consent: MarketingConsent,
    val email: String,
    val mobile: String,
    val addresses: List<AddressWithHistory>,
    val residentialStatus: String,
    val employmentStatus: String,
    val income: Int,
    val partnersIncome: Int?,
    val financialDependents: String?,
    val financialSituation: String?
)
