package app.di;

import app.payonline.GetPayOnlineAmountsUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

public final class ProvideGetPayOnlineAmountsUseCaseFactory implements ii.a_2 {
  /**
   * Builds GetPayOnlineAmountsUseCase from ChatRepository. A null module result throws
   * NullPointerException.
   */
  public static GetPayOnlineAmountsUseCase provideGetPayOnlineAmountsUseCase(UseCaseModule instance,
      ChatRepository chatRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPayOnlineAmountsUseCase(chatRepository));
  }
}
