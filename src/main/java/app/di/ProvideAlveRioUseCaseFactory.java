/*
 * Binds AlveRioAccessUseCase: the method is named provideAlveRioUseCase but calls the module's
 * provideAlveRioAccessUseCase with the injected AlveRioRepository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioAccessUseCase;

@Module
public final class ProvideAlveRioUseCaseFactory {
  /**
   * Builds AlveRioAccessUseCase from AlveRioRepository. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  @Provides
  public static AlveRioAccessUseCase provideAlveRioUseCase(UseCaseModule instance,
      AlveRioRepository alveRioRepository) {
    // No scope annotation, so Dagger runs this for every request.
    return Preconditions.checkNotNullFromProvides(instance.provideAlveRioAccessUseCase(alveRioRepository));
  }
}
