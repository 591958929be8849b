/*
 * Builds SetMarketingPreferencesUseCase over CreditCardRepository through UseCaseModule; the same
 * repository type also feeds the spend-cap, account and full-details use cases.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.bip.usecase.SetMarketingPreferencesUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

@Module
public final class SetMarketingPreferencesProvider {
  @Provides
  public static SetMarketingPreferencesUseCase provideSetMarketingPreferences(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSetMarketingPreferencesUseCase(creditCardRepository));
  }
}
