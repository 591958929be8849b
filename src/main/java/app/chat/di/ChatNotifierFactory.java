/*
 * Dagger module that produces the singleton ChatSession, wiring the shared ChatEngine together
 * with start-chat, token-refresh, unread-count, push-notification, permission and
 * notification-manager collaborators. Several of these come from providers in this package: the
 * IntentFilterProvider, ChatPushNotificationHandler, RefreshTokenAndReconnectUseCase,
 * GetUnreadMessageCountUseCase and both initialisers. A null session from the module becomes a
 * NullPointerException at provision time.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import javax.inject.Singleton;
import android.content.Context;

import chat.session.ChatSession;
import raldabex.IntentFilterProvider;
import dagger.internal.Preconditions;
import config.RemoteConfig;
import permissions.UserPermissions;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.ChatInitialiser;
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;
import uk.co.alviro.creditcard.chat.usecase.UnauthChatInitialiser;
import uk.co.alviro.creditcard.chat.usecase.startchat.StartChatUseCase;
import uk.co.alviro.creditcard.core.NotificationManagerProvider;
import uk.co.alviro.creditcard.chat.usecase.ChatPushNotificationHandler;

/**
 * Builds the ChatSession through module.provideChatProvider, even though this method is named
 * provideChatNotifier.
 */
@Module
public final class ChatNotifierFactory {
  /**
   * Scoped as Singleton, so the session and everything passed into it are built once per
   * component, and later injections reuse that session.
   */
  @Provides
  @Singleton
  public static ChatSession provideChatNotifier(ChatModule module,
      StartChatUseCase startChatUseCase, IntentFilterProvider intentFilterProvider,
      UserPermissions userPermissions,
      NotificationManagerProvider notificationManagerProvider, RemoteConfig remoteConfig,
      ChatEngine chatEngine,
      Context context, ChatPushNotificationHandler chatPushNotificationHandler,
      RefreshTokenAndReconnectUseCase refreshTokenAndReconnectUseCase,
      GetUnreadMessageCountUseCase getUnreadMessageCountUseCase,
      ChatInitialiser initialiseChatUseCase,
      UnauthChatInitialiser initialiseUnauthChatUseCase) {
    // Both the ChatInitialiser and the UnauthChatInitialiser are always passed in, and this
    // provider makes no choice between them; arguments keep the order in which they were received.
    return Preconditions.checkNotNullFromProvides(
        module.provideChatProvider(startChatUseCase, intentFilterProvider, userPermissions, notificationManagerProvider, remoteConfig, chatEngine,
            context, chatPushNotificationHandler,
            refreshTokenAndReconnectUseCase, getUnreadMessageCountUseCase,
            initialiseChatUseCase, initialiseUnauthChatUseCase));
  }
}
