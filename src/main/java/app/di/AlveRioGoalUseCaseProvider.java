package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioCheckUseCase;

@Module
public final class AlveRioGoalUseCaseProvider {
  /**
   * Supplies AlveRioCheckUseCase over AlveRioRepository, the same repository type that
   * AlveRioScoreProvider uses for AlveRioClearUseCase.
   */
  @Provides
  public static AlveRioCheckUseCase provideAlveRioGoalUseCase(UseCaseModule module, AlveRioRepository alveRioRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideAlveRioCheckUseCase(alveRioRepository));
  }
}
