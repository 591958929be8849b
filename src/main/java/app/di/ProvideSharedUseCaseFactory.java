/*
 * Supplies GetActiveCardsUseCase from the injected CardRepository via
 * UseCaseModule.provideGetActiveCardsUseCase; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetActiveCardsUseCase;

@Module
public final class ProvideSharedUseCaseFactory {
  @Provides
  public static GetActiveCardsUseCase provideSharedUseCase(UseCaseModule instance,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetActiveCardsUseCase(cardRepository));
  }
}
