package app.di;

import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

public final class SetSpendCapProvider implements inject.GeneratedFactory {
  /**
   * Supplies SetSpendCapUseCase, which UseCaseModule constructs over the CreditCardRepository
   * argument.
   */
  public static SetSpendCapUseCase provideSetSpendCap(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.e(module.provideSetSpendCapUseCase(creditCardRepository));
  }
}
