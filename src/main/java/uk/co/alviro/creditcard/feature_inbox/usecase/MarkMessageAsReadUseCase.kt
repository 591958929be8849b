/*
 * Forwards the message id unchanged to the repository's markAsRead and returns its result;
 * failures propagate to the caller.
 */
package uk.co.alviro.creditcard.feature_inbox.usecase

import uk.co.alviro.creditcard.core.repo.InboxRepository

class MarkMessageAsReadUseCase(
    private val inboxRepository: InboxRepository
){

    open suspend fun execute(param: String) = inboxRepository.markAsRead(param)

}
