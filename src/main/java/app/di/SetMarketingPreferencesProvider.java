package app.di;

import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

public final class SetMarketingPreferencesProvider implements inject.GeneratedFactory {
  /**
   * Supplies SetMarketingPreferencesUseCase over CreditCardRepository, the same type that the
   * spend-cap and account use cases take.
   */
  public static SetMarketingPreferencesUseCase provideSetMarketingPreferences(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.e(module.provideSetMarketingPreferencesUseCase(creditCardRepository));
  }
}
