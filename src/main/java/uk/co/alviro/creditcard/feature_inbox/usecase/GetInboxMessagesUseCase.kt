/*
 * Adapts the repository's pair into a named result, taking the message list from first and the
 * provider-health flag from second; repository exceptions propagate to the caller.
 */
package uk.co.alviro.creditcard.feature_inbox.usecase

import app.inbox.InboxMessagesWithProviderHealth
import uk.co.alviro.creditcard.core.repo.InboxRepository

class GetInboxMessagesUseCase(
    private val inboxRepository: InboxRepository
){

    open suspend fun execute(param: Unit): InboxMessagesWithProviderHealth {
        val messages = inboxRepository.fetchInboxMessages()

        return InboxMessagesWithProviderHealth(
            messagesList = messages.first,
            isProviderHealthy = messages.second
        )
    }
}
