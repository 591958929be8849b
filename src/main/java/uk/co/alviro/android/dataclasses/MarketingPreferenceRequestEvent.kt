/*
 * Same fields as MarketingPreferenceEvent, but typed with MarketingPreferenceRequestEventType for
 * the request side.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceRequestEvent(
    val type: MarketingPreferenceRequestEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean,
)
