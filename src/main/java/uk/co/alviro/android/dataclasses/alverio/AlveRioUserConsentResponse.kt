/*
 * Reply data of getUserRegistration: an optional consent flag and an optional registration date as
 * text.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioUserConsentResponse(
    val consent: Boolean?,
    val registrationDate: String?,
)
