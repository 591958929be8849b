package app.di;

import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;

public final class SharedRulesProvider implements inject.GeneratedFactory {
  /**
   * Supplies GetAccountFullDetailsUseCase, which UseCaseModule builds over the given
   * CreditCardRepository.
   */
  public static GetAccountFullDetailsUseCase provideSharedRules(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.e(module.provideGetAccountFullDetailsUseCase(creditCardRepository));
  }
}
