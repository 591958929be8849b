/*
 * Binds CreatePaymentUseCase to UseCaseModule.provideCreatePaymentUseCase applied to the injected
 * ChatRepository; a null return throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import payments.CreatePaymentUseCase;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

@Module
public final class TransactionHistoryProvider {
  @Provides
  public static CreatePaymentUseCase provideTransactionHistory(UseCaseModule module, ChatRepository chatRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideCreatePaymentUseCase(chatRepository));
  }
}
