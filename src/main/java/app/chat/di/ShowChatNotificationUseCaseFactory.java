/*
 * Dagger module that builds ChatPushNotificationHandler around a GetUnreadMessageCountUseCase;
 * ChatNotifierFactory hands the handler to the ChatSession.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase;
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotificationHandler;

@Module
public final class ShowChatNotificationUseCaseFactory {
  @Provides
  public static ChatPushNotificationHandler provideShowChatNotificationUseCase(ChatModule module,
      GetUnreadMessageCountUseCase getUnreadMessageCountUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideShowChatNotificationUseCase(getUnreadMessageCountUseCase));
  }
}
