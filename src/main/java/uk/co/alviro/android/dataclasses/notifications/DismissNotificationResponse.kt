/*
 * Pairs a status string with a DismissNotificationResponseData payload that overrides
 * InitialResponse's data, and Moshi generates its adapter.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass
import uk.co.alviro.android.dataclasses.InitialResponse

@JsonClass(generateAdapter = true)
data class DismissNotificationResponse(
    val status: String,
    override val data: DismissNotificationResponseData
) : InitialResponse
