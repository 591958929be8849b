/*
 * One static provider method delegates to UseCaseModule, so the module instance must itself be
 * available in the graph.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioClearUseCase;

@Module
public final class AlveRioScoreProvider {
  /**
   * Returns AlveRioClearUseCase from UseCaseModule, built over the AlveRioRepository
   * argument.
   */
  @Provides
  public static AlveRioClearUseCase provideAlveRioScore(UseCaseModule module, AlveRioRepository alveRioRepository) {
    // The null check throws NullPointerException if UseCaseModule returns null.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlveRioClearUseCase(alveRioRepository));
  }
}
