/*
 * Binds AppFlagUseCase by passing the concrete CoreRepositoryImpl, not the CoreRepository
 * interface, to UseCaseModule.provideAppFlagUseCase; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase;

@Module
public final class AlveRioUseCaseProvider {
  @Provides
  public static AppFlagUseCase provideAlveRioUseCase(UseCaseModule module, CoreRepositoryImpl coreRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAppFlagUseCase(coreRepository));
  }
}
