/*
 * Supplies GetPayOnlineAmountsUseCase from the injected ChatRepository through UseCaseModule;
 * unscoped, and a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import payments.GetPayOnlineAmountsUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

@Module
public final class ProvideGetPayOnlineAmountsUseCaseFactory {
  @Provides
  public static GetPayOnlineAmountsUseCase provideGetPayOnlineAmountsUseCase(UseCaseModule instance,
      ChatRepository chatRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetPayOnlineAmountsUseCase(chatRepository));
  }
}
