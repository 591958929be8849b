package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase;
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotificationHandler;

public final class ShowChatNotificationUseCaseFactory {
  /**
   * Builds the ChatPushNotificationHandler from the unread-count use case; ChatNotifierFactory
   * takes the result.
   */
  public static ChatPushNotificationHandler provideShowChatNotificationUseCase(ChatModule module,
      GetUnreadMessageCountUseCase getUnreadMessageCountUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideShowChatNotificationUseCase(getUnreadMessageCountUseCase));
  }
}
