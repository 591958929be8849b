/*
 * Reply data of registerAlveRioUser: a single success flag.
 */
package uk.co.alviro.android.dataclasses.alverio

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AlveRioRegisterUserResponse(
    val success: Boolean,
)
