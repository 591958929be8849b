package app.chat.di;

import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase;
import uk.co.alviro.creditcard.chat.usecase.RefreshTokenAndReconnectUseCase;

public final class RefreshTokenAndReconnectFactory {
  /**
   * Takes the same GetChatAuthCodeUseCase binding as StartChatAccountFactory; ChatNotifierFactory
   * takes the result.
   */
  public static RefreshTokenAndReconnectUseCase provideRefreshTokenAndReconnect(ChatModule module,
      GetChatAuthCodeUseCase getChatAuthCodeUseCase, AppConfig appConfig) {
    return Preconditions.checkNotNullFromProvides(module.provideRefreshTokenAndReconnectUseCase(getChatAuthCodeUseCase, appConfig));
  }
}
