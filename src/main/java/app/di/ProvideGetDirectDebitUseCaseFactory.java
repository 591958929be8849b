/*
 * Supplies GetDirectDebitUseCase from the injected DirectDebitRepository via
 * UseCaseModule.provideGetDirectDebitUseCase; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.directdebit.usecase.GetDirectDebitUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

@Module
public final class ProvideGetDirectDebitUseCaseFactory {
  @Provides
  public static GetDirectDebitUseCase provideGetDirectDebitUseCase(UseCaseModule instance,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDirectDebitUseCase(directDebitRepository));
  }
}
