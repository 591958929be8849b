package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.usecase2.InboxAttachmentUseCase;
import uk.co.alviro.creditcard.core.repo.InboxRepository;

public final class InboxAttachmentUseCaseFactory implements BindingFactory {
    public static InboxAttachmentUseCase provideInboxAttachmentUseCase(UseCaseModule m, InboxRepository inboxRepository) {
        // The InboxAttachmentUseCase is whatever provideAccountUseCase builds from the
        // InboxRepository.
        return Preconditions.e(m.provideAccountUseCase(inboxRepository));
    }
}
