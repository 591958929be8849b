/*
 * Binds GetAccountFullDetailsUseCase to UseCaseModule.provideGetAccountFullDetailsUseCase over
 * CreditCardRepository; a null result throws NullPointerException instead of being injected.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountFullDetailsUseCase;

@Module
public final class SharedRulesProvider {
  @Provides
  public static GetAccountFullDetailsUseCase provideSharedRules(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetAccountFullDetailsUseCase(creditCardRepository));
  }
}
