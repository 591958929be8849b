/*
 * Dagger module that provides a SuspendingStartConversation built from the singleton ChatEngine
 * and the StartConversation that RegisterForPushFactory supplies; null results throw
 * NullPointerException.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.startchat.SuspendingStartConversation;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversation;

@Module
public final class GetEngagementAuthUseCaseFactory {
  @Provides
  public static SuspendingStartConversation provideGetEngagementAuthUseCase(ChatModule module, ChatEngine chatEngine, StartConversation startConversationUseCase) {
    return Preconditions.checkNotNullFromProvides(
        module.provideGetEngagementAuthUseCase(chatEngine, startConversationUseCase));
  }
}
