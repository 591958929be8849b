/*
 * Binds GetAccountSummaryUseCase2, the type this method returns, by passing CreditCardRepository
 * to UseCaseModule.provideGetAccountSummaryUseCase2; null results throw and the binding is
 * unscoped.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountSummaryUseCase2;

@Module
public final class ProvideGetAccountSummaryUseCaseFactory {
  @Provides
  public static GetAccountSummaryUseCase2 provideGetAccountSummaryUseCase(UseCaseModule instance,
      CreditCardRepository creditCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetAccountSummaryUseCase2(creditCardRepository));
  }
}
