/*
 * Exposes payment status lookup as GetPaymentStatusUseCase; like
 * ProvideGetPayOnlineAmountsUseCaseFactory it depends on just ChatRepository and the UseCaseModule
 * instance, and with no scope annotation Dagger calls it on each request.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import payments.GetPaymentStatusUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

@Module
public final class ProvideGetPayOnlineTransactionsUseCaseFactory {
  /**
   * Builds GetPaymentStatusUseCase through provideTransactionsUseCase, from
   * ChatRepository. A null result throws.
   */
  @Provides
  public static GetPaymentStatusUseCase provideGetPayOnlineTransactionsUseCase(UseCaseModule instance,
      ChatRepository chatRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideTransactionsUseCase(chatRepository));
  }
}
