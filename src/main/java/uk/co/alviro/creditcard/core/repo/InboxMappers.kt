/*
 * Converts GraphQL inbox query results into InboxMessages lists, dropping null entries and
 * deriving each message's read flag from its mark state.
 */
package uk.co.alviro.creditcard.core.repo

import app.graphql.query.AccountInboxListQuery
import uk.co.alviro.android.dataclasses.InboxAttachment
import uk.co.alviro.android.dataclasses.InboxMessages
import uk.co.alviro.creditcard.graphql.core.type.MarkState

fun AccountInboxListQuery.Account.toInboxMessages(): List<InboxMessages> {
    // A null messages list gives an empty list, and null items are skipped by mapNotNull, so the
    // result never contains nulls.
    return messages?.mapNotNull { it?.toInboxMessage() } ?: emptyList()
}

fun AccountInboxListQuery.Message.toInboxMessage(): InboxMessages {
    // The attachment reuses the message's type. isRead is true for every mark state except UNREAD,
    // so any other state counts as read.
    return InboxMessages(
        this.id,
        this.type,
        date = this.date.toString(),
        attachment = this.attachment?.let { InboxAttachment(it.id, it.filesize, this.type) },
        isRead = (this.markStatus != MarkState.UNREAD),
        title = this.title,
        message = this.message
    )
}
