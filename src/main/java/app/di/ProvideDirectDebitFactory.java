/*
 * Supplies UpdateDirectDebitUseCase by handing the injected DirectDebitRepository to
 * UseCaseModule.provideUpdateDirectDebitUseCase; the get and validate direct-debit providers here
 * take the same repository type.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.directdebit.usecase.UpdateDirectDebitUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.direct_debit.DirectDebitRepository;

@Module
public final class ProvideDirectDebitFactory {
  @Provides
  public static UpdateDirectDebitUseCase provideDirectDebit(UseCaseModule instance,
      DirectDebitRepository directDebitRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideUpdateDirectDebitUseCase(directDebitRepository));
  }
}
