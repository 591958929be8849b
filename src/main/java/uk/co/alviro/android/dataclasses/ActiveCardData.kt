/*
 * Holds one card's number and its primary, pending-activation and frozen flags, all required when
 * Moshi reads it.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class ActiveCardData(
    val cardNumber: String,
    val isPrimary: Boolean,
    val isPendingActivation: Boolean,
    val isFrozen: Boolean,
)
