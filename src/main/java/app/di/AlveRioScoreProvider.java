package app.di;

import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase;

public final class AlveRioScoreProvider implements inject.GeneratedFactory {
  /**
   * Returns AlveRioClearUseCase from UseCaseModule, built over the AlveRioRepository
   * argument.
   */
  public static AlveRioClearUseCase provideAlveRioScore(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return dagger.internal.Preconditions.e(module.provideAlveRioClearUseCase(alveRioRepository));
  }
}
