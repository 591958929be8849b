package uk.co.alviro.android.dataclasses

/**
 * One entry of the on-device event log: when it happened, what was done, and a short title.
 */
data class EventLog(
    val date: String,
    val operation: String,
    val title: String,
    val success: Boolean,
)
