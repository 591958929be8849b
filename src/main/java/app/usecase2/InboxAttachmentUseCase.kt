/*
 * Downloads an inbox attachment's contents as a byte array, passing the request unchanged to
 * InboxRepository.
 */
package app.usecase2

import uk.co.alviro.android.dataclasses.InboxAttachmentRequest
import uk.co.alviro.creditcard.core.repo.InboxRepository

class InboxAttachmentUseCase(private val inboxRepository: InboxRepository) {

    suspend fun fetchAttachment(attachment:InboxAttachmentRequest) : ByteArray {
        return inboxRepository.downloadAttachment(attachment)
    }
}
