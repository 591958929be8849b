/*
 * Dagger module that builds RefreshTokenAndReconnectUseCase from GetChatAuthCodeUseCase and
 * AppConfig by calling ChatModule.provideRefreshTokenAndReconnectUseCase; ChatNotifierFactory
 * passes the result into the ChatSession.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;

@Module
public final class RefreshTokenAndReconnectFactory {
  @Provides
  public static RefreshTokenAndReconnectUseCase provideRefreshTokenAndReconnect(ChatModule module,
      GetChatAuthCodeUseCase getChatAuthCodeUseCase, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshTokenAndReconnectUseCase(getChatAuthCodeUseCase, appConfig));
  }
}
