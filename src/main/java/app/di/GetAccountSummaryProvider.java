package app.di;

import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

public final class GetAccountSummaryProvider implements inject.GeneratedFactory {
  /**
   * Supplies GetAccountSummaryUseCase. It is the only use case here that needs two repositories:
   * CreditCardRepository and StatementRepository.
   */
  public static GetAccountSummaryUseCase provideGetAccountSummary(UseCaseModule module, CreditCardRepository creditCardRepository, StatementRepository statementRepository) {
    return dagger.internal.Preconditions.e(module.provideGetAccountSummaryUseCase(creditCardRepository,statementRepository));
  }
}
