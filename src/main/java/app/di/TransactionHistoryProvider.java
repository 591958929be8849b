package app.di;

import app.transactions.CreatePaymentUseCase;
import uk.co.alviro.creditcard.core.repo.ChatRepository;

public final class TransactionHistoryProvider implements inject.GeneratedFactory {
  /**
   * Builds a CreatePaymentUseCase through UseCaseModule over the ChatRepository argument.
   */
  public static CreatePaymentUseCase provideTransactionHistory(UseCaseModule module, ChatRepository chatRepository) {
    return dagger.internal.Preconditions.e(module.provideCreatePaymentUseCase(chatRepository));
  }
}
