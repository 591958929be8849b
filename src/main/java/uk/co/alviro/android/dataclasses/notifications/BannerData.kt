/*
 * One banner: its id, an optional title and content, a dismissible flag, an integer priority and
 * an optional action link.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BannerData(
    val id: String,
    val title: String?,
    val content: String?,
    val isDismissible: Boolean,
    val priority: Int,
    val actionLink: NotificationAction?,
)
