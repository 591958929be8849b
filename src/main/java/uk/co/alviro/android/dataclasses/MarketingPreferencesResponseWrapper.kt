/*
 * Status string around a MarketingPreferencesResponse, which InitialResponse exposes as its data.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferencesResponseWrapper(
    val status: String,
    override val data: MarketingPreferencesResponse,
) : InitialResponse
