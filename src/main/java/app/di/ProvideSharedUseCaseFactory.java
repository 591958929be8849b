package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetActiveCardsUseCase;

public final class ProvideSharedUseCaseFactory implements ii.a_2 {
  /**
   * Builds GetActiveCardsUseCase from the card repository. A null module result throws
   * NullPointerException.
   */
  public static GetActiveCardsUseCase provideSharedUseCase(UseCaseModule instance,
      CardRepository cardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetActiveCardsUseCase(cardRepository));
  }
}
