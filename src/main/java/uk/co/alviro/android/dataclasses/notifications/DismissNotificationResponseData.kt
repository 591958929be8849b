/*
 * Reply data of dismissNotification: a single dismissed flag.
 */
package uk.co.alviro.android.dataclasses.notifications

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DismissNotificationResponseData(
    val dismissed: Boolean,
)
