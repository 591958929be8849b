/*
 * Dagger bindings for the inbox: one provider creates the InboxUseCaseFactory, and both use-case
 * providers take that factory together with whatever InboxRepository the graph binds.
 */
package app.inbox.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.InboxRepository;
import uk.co.alviro.creditcard.feature_inbox.usecase.GetInboxMessagesUseCase;
import uk.co.alviro.creditcard.feature_inbox.usecase.MarkMessageAsReadUseCase;

/**
 * The inbox use cases, each built by InboxUseCaseFactory from the InboxRepository binding.
 */
@Module
public final class InboxBindingsModule {
    /**
     * The constructor is private because Dagger calls only the static provider methods.
     */
    private InboxBindingsModule() {
    }

    @Provides
    static InboxUseCaseFactory inboxUseCaseFactory() {
        // There is no scope annotation, so each request for the factory may get a new instance.
        return new InboxUseCaseFactory();
    }

    @Provides
    static MarkMessageAsReadUseCase markMessageAsReadUseCase(InboxUseCaseFactory factory, InboxRepository repository) {
        // checkNotNullFromProvides throws if the factory returns null, so the failure shows up at
        // injection time.
        return Preconditions.checkNotNullFromProvides(factory.createInboxUseCase(repository));
    }

    @Provides
    static GetInboxMessagesUseCase getInboxMessagesUseCase(InboxUseCaseFactory factory, InboxRepository repository) {
        return Preconditions.checkNotNullFromProvides(factory.createGetInboxMessagesUseCase(repository));
    }
}
