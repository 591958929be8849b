package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * One entry of the on-device event log: when it happened, what was done, and a short title.
 */
@JsonClass(generateAdapter = true)
data class EventLog(
    val date: String,
    val operation: String,
    val title: String,
    val success: Boolean,
)
