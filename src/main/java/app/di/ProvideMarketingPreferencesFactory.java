/*
 * Supplies GetMarketingPreferencesUseCase by passing the injected CreditCardRepository to
 * UseCaseModule.provideGetMarketingPreferencesUseCase; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.bip.usecase.GetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

@Module
public final class ProvideMarketingPreferencesFactory {
  @Provides
  public static GetMarketingPreferencesUseCase provideMarketingPreferences(UseCaseModule instance,
      CreditCardRepository creditCardRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetMarketingPreferencesUseCase(creditCardRepository));
  }
}
