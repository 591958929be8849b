/*
 * An interstitial with an id, a heading, a subheading and content. actionLinks falls back to an
 * empty list when the reply leaves it out.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InterstitialData(
    val interstitialId: String,
    val heading: String,
    val subHeading: String,
    val content: String,
    val actionLinks: List<NotificationAction> = emptyList(),
    val isDismissible: Boolean,
)
