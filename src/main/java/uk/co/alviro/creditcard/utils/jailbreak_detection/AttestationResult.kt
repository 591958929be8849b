/*
 * Carries an optional attestation outcome string and an online-verification flag, serialized
 * through Moshi.
 */
package uk.co.alviro.creditcard.utils.jailbreak_detection

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AttestationResult(
    val result: String? = null,
    val verifyOnline: Boolean = false
)
