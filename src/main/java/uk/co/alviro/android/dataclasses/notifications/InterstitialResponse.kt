/*
 * Holds a status string and an InterstitialResponseData payload, which is exposed as
 * InitialResponse's data.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class InterstitialResponse(
    val status: String,
    override val data: InterstitialResponseData,
) : InitialResponse
