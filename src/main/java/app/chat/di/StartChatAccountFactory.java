/*
 * Dagger module whose provider returns GetAuthKeyUseCase2, built by
 * ChatModule.provideGetAuthKeyUseCase from GetChatAuthCodeUseCase, AppConfig and
 * GetUserAccountDetailsUseCase, with null results rejected.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import app.adapters2.AppConfig;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetAuthKeyUseCase2;
import uk.co.alviro.creditcard.chat.usecase.startchat.GetUserAccountDetailsUseCase;

@Module
public final class StartChatAccountFactory {
  @Provides
  public static GetAuthKeyUseCase2 provideStartChatAccount(ChatModule module,
      GetChatAuthCodeUseCase getChatAuthCodeUseCase, AppConfig appConfig,
      GetUserAccountDetailsUseCase getUserAccountDetailsUseCase) {
    return Preconditions.checkNotNullFromProvides(module.provideGetAuthKeyUseCase(getChatAuthCodeUseCase, appConfig, getUserAccountDetailsUseCase));
  }
}
