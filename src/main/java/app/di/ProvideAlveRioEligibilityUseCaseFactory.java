/*
 * Binds AlveRioEligibilityUseCase by asking the UseCaseModule instance to build it around the
 * AlveRioRepository, which reaches the module under the parameter name interactor.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioEligibilityUseCase;

@Module
public final class ProvideAlveRioEligibilityUseCaseFactory {
  /**
   * Builds AlveRioEligibilityUseCase from AlveRioRepository. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  @Provides
  public static AlveRioEligibilityUseCase provideAlveRioEligibilityUseCase(UseCaseModule instance,
      AlveRioRepository interactor) {
    // Unscoped, so each injection point gets the result of a fresh module call.
    return Preconditions.checkNotNullFromProvides(instance.provideAlveRioEligibilityUseCase(interactor));
  }
}
