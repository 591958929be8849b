/*
 * Builds GetAccountSummaryUseCase from two repositories, CreditCardRepository and
 * StatementRepository, passing them to UseCaseModule in that order.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.bip.usecase.GetAccountSummaryUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.core.repo.StatementRepository;

@Module
public final class GetAccountSummaryProvider {
  @Provides
  public static GetAccountSummaryUseCase provideGetAccountSummary(UseCaseModule module, CreditCardRepository creditCardRepository, StatementRepository statementRepository) {
    // The null check throws NullPointerException if the module returns null instead of a use case.
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetAccountSummaryUseCase(creditCardRepository,statementRepository));
  }
}
