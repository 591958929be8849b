/*
 * Wraps one required isInPD36 flag, and Moshi fails the read if it is absent.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PD36Data(
    val isInPD36: Boolean,
)
