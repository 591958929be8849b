/*
 * Customer number with the list of MarketingPreferenceRequestEvent settings to send.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class NotificationPreferencesUpdateRequest(
    val customerNumber: String,
    val events: List<MarketingPreferenceRequestEvent>,
)
