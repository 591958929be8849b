/*
 * One alert type with its push, email, SMS and inbox switches, all required when read.
 */
package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MarketingPreferenceEvent(
    val type: MarketingPreferenceEventType,
    val push: Boolean,
    val email: Boolean,
    val sms: Boolean,
    val inbox: Boolean,
)
