/*
 * Binds GetAccountUseCase to UseCaseModule.provideGetAccountUseCase over CreditCardRepository; the
 * null check throws NullPointerException if the module returns null.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;
import uk.co.alviro.creditcard.shared_usecases.GetAccountUseCase;

@Module
public final class SharedEligibilityProvider {
  @Provides
  public static GetAccountUseCase provideSharedEligibility(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetAccountUseCase(creditCardRepository));
  }
}
