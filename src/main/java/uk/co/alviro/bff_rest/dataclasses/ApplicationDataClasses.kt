/*
 * Defines the JSON models for submitting an application and reading the reply, each with a Moshi
 * adapter generated at compile time. ApplicationRequest nests the address, consent and enum types.
 * Whether a property is nullable decides whether decoding requires it.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

class ApplicationDataClasses {

    /**
     * With Moshi's default settings, null properties are left out of the written JSON. dependants
     * is a non-null Int, so it is always written.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationRequest(
        val marketingRef: String?,
        val title: ApplicationTitle?,
        val firstName: String?,
        val lastName: String?,
        val currentAddress: ApplicationAddress?,
        val previousAddress: ApplicationAddress?,
        val mobile: String?,
        val email: String?,
        val dateOfBirth: String?,
        val newDayMarketingConsent: ApplicationMarketingConsent?,
        val grossAnnualIncome: Double?,
        val otherHouseholdIncome: Double?,
        val accommodationCosts: Double?,
        val employmentStatus: ApplicationEmploymentStatus?,
        val dependants: Int,
        val financialSituation: ApplicationFinancialSituation?,
        val maritalStatus: ApplicationMaritalStatus?,
        val residentialStatus: ApplicationResidentialStatus?,
        val verificationId: String?,
    )

    /**
     * Decoding throws if id or customerRef is missing or null, while a missing modifiedDate
     * becomes null.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationResponse(
        val id: String,
        val customerRef: String,
        val modifiedDate: String?
    )

    /**
     * postcode and timeAtAddress are the only non-null fields, so both the current and the
     * previous address must carry them whenever either is present.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationAddress(
        val flatNumber: String?,
        val houseName: String?,
        val houseNumber: String?,
        val street: String?,

        val district: String?,
        val town: String?,
        val postcode: String,

        val country: String?,
        val county: String?,

        val timeAtAddress: String
    )

    /**
     * Each channel is nullable, so a consent choice that is never given is left out rather than
     * sent as false.
     */
    @JsonClass(generateAdapter = true)
    data class ApplicationMarketingConsent(
        val email: Boolean?,
        val post: Boolean?,
        val sms: Boolean?,
        val phone: Boolean?,
        val online: Boolean?
    )

    enum class ApplicationTitle

    enum class ApplicationEmploymentStatus

    enum class ApplicationFinancialSituation

    enum class ApplicationMaritalStatus

    enum class ApplicationResidentialStatus
}
