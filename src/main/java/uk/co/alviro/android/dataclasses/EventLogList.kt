package uk.co.alviro.android.dataclasses

/**
 * The stored event log, newest entry first.
 */
data class EventLogList(
    val list: List<EventLog>,
)
