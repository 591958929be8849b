package app.di;

import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase;

public final class AlveRioGoalUseCaseProvider implements inject.GeneratedFactory {
  /**
   * Supplies AlveRioCheckUseCase over AlveRioRepository, the same repository type that
   * AlveRioScoreProvider uses for AlveRioClearUseCase.
   */
  public static AlveRioCheckUseCase provideAlveRioGoalUseCase(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return dagger.internal.Preconditions.e(module.provideAlveRioCheckUseCase(alveRioRepository));
  }
}
