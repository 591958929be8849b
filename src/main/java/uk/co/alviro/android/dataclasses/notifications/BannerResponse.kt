/*
 * Pairs a status string with BannerResponseData, so that it fits the InitialResponse shape through
 * data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class BannerResponse(
    val status: String,
    override val data: BannerResponseData,
) : InitialResponse
