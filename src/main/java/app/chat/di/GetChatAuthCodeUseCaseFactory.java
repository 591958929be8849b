/*
 * Dagger module that builds GetChatAuthCodeUseCase over AuthRepository;
 * RefreshTokenAndReconnectFactory and StartChatAccountFactory both depend on the result.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.GetChatAuthCodeUseCase;
import uk.co.alviro.creditcard.core.repo.AuthRepository;

@Module
public final class GetChatAuthCodeUseCaseFactory {
  @Provides
  public static GetChatAuthCodeUseCase provideGetChatAuthCodeUseCase(ChatModule module,
      AuthRepository authRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetChatAuthCodeUseCase(authRepository));
  }
}
