package app.di;

import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.credit_coach.usecase.AppFlagUseCase;

public final class AlveRioUseCaseProvider implements inject.GeneratedFactory {
  /**
   * Supplies AppFlagUseCase. It asks for the concrete CoreRepositoryImpl, so the graph must bind
   * that type itself.
   */
  public static AppFlagUseCase provideAlveRioUseCase(UseCaseModule module, CoreRepositoryImpl coreRepository) {
    return dagger.internal.Preconditions.e(module.provideAppFlagUseCase(coreRepository));
  }
}
