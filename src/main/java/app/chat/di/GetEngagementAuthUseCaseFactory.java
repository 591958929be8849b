package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.startchat.SuspendingStartConversation;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversation;

public final class GetEngagementAuthUseCaseFactory {
  /**
   * Wraps the StartConversation built by RegisterForPushFactory together with the ChatEngine into
   * a SuspendingStartConversation.
   */
  public static SuspendingStartConversation provideGetEngagementAuthUseCase(ChatModule module, ChatEngine chatEngine, StartConversation startConversationUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGetEngagementAuthUseCase(chatEngine, startConversationUseCase));
  }
}
