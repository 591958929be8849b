package app.di;

import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;

public final class SharedEligibilityProvider implements inject.GeneratedFactory {
  /**
   * Supplies GetAccountUseCase, which UseCaseModule builds over the CreditCardRepository argument.
   */
  public static GetAccountUseCase provideSharedEligibility(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.e(module.provideGetAccountUseCase(creditCardRepository));
  }
}
