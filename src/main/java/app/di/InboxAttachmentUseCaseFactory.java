/*
 * Binds InboxAttachmentUseCase to what UseCaseModule.provideAccountUseCase builds from
 * InboxRepository; Dagger keys the binding on the return type, and a null result throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.usecase2.InboxAttachmentUseCase;
import uk.co.alviro.creditcard.core.repo.InboxRepository;

@Module
public final class InboxAttachmentUseCaseFactory {
    @Provides
    public static InboxAttachmentUseCase provideInboxAttachmentUseCase(UseCaseModule m, InboxRepository inboxRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideAccountUseCase(inboxRepository));
    }
}
