package app.di;

import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

public final class ProvideMarketingPreferencesFactory implements ii.a_2 {
  /**
   * Builds GetMarketingPreferencesUseCase from CreditCardRepository. If the module returns null, a
   * NullPointerException is thrown.
   */
  public static GetMarketingPreferencesUseCase provideMarketingPreferences(UseCaseModule instance,
      CreditCardRepository creditCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarketingPreferencesUseCase(creditCardRepository));
  }
}
