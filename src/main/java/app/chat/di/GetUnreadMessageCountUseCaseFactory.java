/*
 * Dagger module that builds GetUnreadMessageCountUseCase from UserPermissions, the singleton
 * ChatEngine and AppConfig. It carries no scope annotation, so ChatNotifierFactory and
 * ShowChatNotificationUseCaseFactory each get their own instance.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.chat.ChatEngine;
import uk.co.alviro.creditcard.chat.usecase.GetUnreadMessageCountUseCase;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import permissions.UserPermissions;

@Module
public final class GetUnreadMessageCountUseCaseFactory {
  @Provides
  public static GetUnreadMessageCountUseCase provideGetUnreadMessageCountUseCase(ChatModule module,
UserPermissions userPermissions, ChatEngine chatEngine, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideGetUnreadMessageCountUseCase(userPermissions, chatEngine, appConfig));
  }
}
