package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * Moshi finds GaldaLioStatusResponseJsonAdapter by this class's name, so the two names must
 * match.
 */
@JsonClass(generateAdapter = true)
data class GaldaLioStatusResponse(val status: String, override val data: Boolean) : InitialResponse
