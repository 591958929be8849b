/*
 * One inbox message: attachment, title and message may be null, and the read state is required.
 */
package uk.co.alviro.android.dataclasses

data class InboxMessages(
    val id: String,
    val type: String,
    val date: String,
    val attachment: InboxAttachment?,
    val isRead: Boolean,
    val title: String?,
    val message: String?,
)
