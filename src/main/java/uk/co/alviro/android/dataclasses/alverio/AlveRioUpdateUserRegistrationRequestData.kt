/*
 * Holds a consent flag and an optional account number for updating a registration.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioUpdateUserRegistrationRequestData(
    val consentGiven: Boolean,
    val accountNumber: String?,
)
