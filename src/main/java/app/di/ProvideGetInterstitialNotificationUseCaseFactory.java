/*
 * Supplies GetInterstitialNotificationUseCase by calling UseCaseModule.provideStatementUseCase
 * with the injected AccountsRepository; ProvideGetTransactionsUseCaseFactory also builds from
 * AccountsRepository.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.usecases.GetInterstitialNotificationUseCase;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AccountsRepository;

@Module
public final class ProvideGetInterstitialNotificationUseCaseFactory {
  @Provides
  public static GetInterstitialNotificationUseCase provideGetInterstitialNotificationUseCase(UseCaseModule instance,
      AccountsRepository accountsRepository) {
    return Preconditions.checkNotNullFromProvides(instance.provideStatementUseCase(accountsRepository));
  }
}
