package app.di;

import app.payonline.GetPayOnlineTransactionsUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

public final class ProvideGetPayOnlineTransactionsUseCaseFactory implements ii.a_2 {
  /**
   * Builds GetPayOnlineTransactionsUseCase through provideTransactionsUseCase, from
   * ChatRepository. A null result throws.
   */
  public static GetPayOnlineTransactionsUseCase provideGetPayOnlineTransactionsUseCase(UseCaseModule instance,
      ChatRepository chatRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsUseCase(chatRepository));
  }
}
