/*
 * Supplies SetSpendCapUseCase by handing the injected CreditCardRepository to
 * UseCaseModule.provideSetSpendCapUseCase; a null result throws NullPointerException instead of
 * being injected.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.bip.usecase.SetSpendCapUseCase;
import uk.co.alviro.creditcard.core.repo.CreditCardRepository;

@Module
public final class SetSpendCapProvider {
  @Provides
  public static SetSpendCapUseCase provideSetSpendCap(UseCaseModule module, CreditCardRepository creditCardRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideSetSpendCapUseCase(creditCardRepository));
  }
}
