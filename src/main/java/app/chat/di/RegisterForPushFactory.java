/*
 * Dagger module whose provider returns a StartConversation, built by
 * ChatModule.provideStartConversationUseCase from the singleton ChatEngine,
 * NotificationManagerProvider, RegisterForPushUseCase and AppConfig.
 * GetEngagementAuthUseCaseFactory wraps this StartConversation in a SuspendingStartConversation.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.startchat.RegisterForPushUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartConversation;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;

@Module
public final class RegisterForPushFactory {
  @Provides
  public static StartConversation provideRegisterForPush(ChatModule module, ChatEngine chatEngine,
      NotificationManagerProvider notificationManagerProvider, RegisterForPushUseCase registerForPushUseCase,
      AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(
        module.provideStartConversationUseCase(chatEngine, notificationManagerProvider, registerForPushUseCase, appConfig));
  }
}
