package app.di;

import app.directdebit.usecase.UpdateDirectDebitUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

public final class ProvideDirectDebitFactory implements ii.a_2 {
  /**
   * Builds UpdateDirectDebitUseCase from DirectDebitRepository. A null module result throws
   * NullPointerException.
   */
  public static UpdateDirectDebitUseCase provideDirectDebit(UseCaseModule instance,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDirectDebitUseCase(directDebitRepository));
  }
}
