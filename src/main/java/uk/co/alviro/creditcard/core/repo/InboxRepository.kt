/*
 * Declares suspending inbox calls: fetching messages paired with a Boolean, marking a document as
 * read, and downloading an attachment as raw bytes.
 */
package uk.co.alviro.creditcard.core.repo

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.android.dataclasses.InboxMessages

interface InboxRepository {
    suspend fun fetchInboxMessages(): Pair<List<InboxMessages>, Boolean>
    suspend fun markAsRead(documentId: String): Boolean
    suspend fun downloadAttachment(inboxAttachmentRequest: InboxAttachmentRequest): ByteArray
}
