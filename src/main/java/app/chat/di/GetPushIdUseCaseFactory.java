/*
 * Dagger module that builds an AppIdProvider from CoreRepository; ChatEngineFactory receives that
 * provider under the parameter name getPushIdUseCase.
 */
package app.chat.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider;
import uk.co.alviro.creditcard.core.repo.CoreRepository;

@Module
public final class GetPushIdUseCaseFactory {
  @Provides
  public static AppIdProvider provideGetPushIdUseCase(ChatModule module,
      CoreRepository coreRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetPushIdUseCase(coreRepository));
  }
}
