/*
 * Supplies ValidateDirectDebitUseCase from the injected DirectDebitRepository via
 * UseCaseModule.provideValidateDirectDebitUseCase; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.directdebit.usecase.ValidateDirectDebitUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

@Module
public final class ProvideValidateDirectDebitUseCaseFactory {
  @Provides
  public static ValidateDirectDebitUseCase provideValidateDirectDebitUseCase(UseCaseModule instance,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideValidateDirectDebitUseCase(directDebitRepository));
  }
}
