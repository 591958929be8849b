package app.chat.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.chat.usecase.AppIdProvider;
import uk.co.alviro.creditcard.core.repo.CoreRepository;

public final class GetPushIdUseCaseFactory {
  /**
   * Supplies the AppIdProvider that ChatEngineFactory receives as getPushIdUseCase.
   */
  public static AppIdProvider provideGetPushIdUseCase(ChatModule module,
      CoreRepository coreRepository) {
    return Preconditions.checkNotNullFromProvides(module.provideGetPushIdUseCase(coreRepository));
  }
}
