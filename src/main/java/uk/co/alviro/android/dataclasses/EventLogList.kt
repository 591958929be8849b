package uk.co.alviro.android.dataclasses

import com.squareup.moshi.JsonClass

/**
 * The stored event log, newest entry first.
 */
@JsonClass(generateAdapter = true)
data class EventLogList(
    val list: List<EventLog>,
)
