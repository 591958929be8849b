/*
 * Binds AlveRioDataUseCase by delegating its construction to the UseCaseModule object, which
 * Dagger must itself supply as a parameter together with the AlveRioRepository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioDataUseCase;

@Module
public final class ProvideAlveRioDataUseCaseFactory {
  /**
   * Builds AlveRioDataUseCase from AlveRioRepository. If the module returns null,
   * checkNotNullFromProvides throws NullPointerException.
   */
  @Provides
  public static AlveRioDataUseCase provideAlveRioDataUseCase(UseCaseModule instance,
      AlveRioRepository alveRioRepository) {
    // The method has no scope annotation, so Dagger calls it again for every injection request.
    return Preconditions.checkNotNullFromProvides(instance.provideAlveRioDataUseCase(alveRioRepository));
  }
}
