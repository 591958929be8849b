/*
 * Pairs a status string with WelcomeProgressData, parsed by a Moshi-generated adapter.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GaldaLioProgressResponse(
    val status: String,
    override val data: WelcomeProgressData
) : InitialResponse
