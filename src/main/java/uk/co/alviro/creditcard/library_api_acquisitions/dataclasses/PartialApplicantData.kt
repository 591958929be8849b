/*
 * Carries an applicant's partly completed details, with a Moshi adapter generated for it. consent
 * is the only argument without a default. Every other field except applicationPlatform is nullable
 * and defaults to null, so a caller can set only the values it has. applicationPlatform defaults
 * to "mobile". addresses holds AddressWithHistory values, and consent holds a MarketingConsent.
 */
package uk.co.alviro.creditcard.library_api_acquisitions.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PartialApplicantData(val applicationPlatform: String = "mobile",
                                val sourceCode: String? = null,
                                val title: String? = null,
                                val firstName: String? = null,
                                val lastName: String? = null,
                                val dateOfBirth: String? = null,
                                val maritalStatus: String? = null,
                                val consent: MarketingConsent,
                                val email: String? = null,
                                val mobile: String? = null,
                                val addresses: List<AddressWithHistory>? = null,
                                val residentialStatus: String? = null,
                                val employmentStatus: String? = null,
                                val income: Int? = null,
                                val partnersIncome: Int? = null,
                                val financialDependents: String? = null,
                                val financialSituation: String? = null)
