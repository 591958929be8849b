/*
 * Supplies GetTransactionsUseCase from the injected AccountsRepository via
 * UseCaseModule.provideGetTransactionsUseCase; unscoped, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AccountsRepository;
import uk.co.alviro.creditcard.shared_usecases.GetTransactionsUseCase;

@Module
public final class ProvideGetTransactionsUseCaseFactory {
  @Provides
  public static GetTransactionsUseCase provideGetTransactionsUseCase(UseCaseModule instance,
      AccountsRepository accountsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideGetTransactionsUseCase(accountsRepository));
  }
}
