package app.di;

import app.directdebit.usecase.GetDirectDebitUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

public final class ProvideGetDirectDebitUseCaseFactory implements ii.a_2 {
  /**
   * Builds GetDirectDebitUseCase from DirectDebitRepository. A null module result throws
   * NullPointerException.
   */
  public static GetDirectDebitUseCase provideGetDirectDebitUseCase(UseCaseModule instance,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetDirectDebitUseCase(directDebitRepository));
  }
}
