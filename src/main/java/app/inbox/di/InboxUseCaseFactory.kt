package app.inbox.di

import uk.co.alviro.creditcard.core.repo.InboxRepository
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase

/**
 * Factory for creating inbox-related use cases.
 */
class InboxUseCaseFactory {

    /**
     * Creates a MarkMessageAsReadUseCase with the given repository.
     *
     * @param repository The inbox repository
     * @return MarkMessageAsReadUseCase
     */
    fun createInboxUseCase(repository: InboxRepository): MarkMessageAsReadUseCase =
        MarkMessageAsReadUseCase(repository)

    /**
     * Creates a GetInboxMessagesUseCase with the given repository.
     *
     * @param repository The inbox repository
     * @return GetInboxMessagesUseCase
     */
    fun createGetInboxMessagesUseCase(repository: InboxRepository): GetInboxMessagesUseCase =
        GetInboxMessagesUseCase(repository)
}
