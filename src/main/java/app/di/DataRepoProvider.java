package app.di;

import app.account.GetAccountCardTypeUseCase;
import uk.co.alviro.creditcard.core.repo.CoreRepository;

public final class DataRepoProvider implements inject.GeneratedFactory {
  /**
   * Supplies GetAccountCardTypeUseCase, built by UseCaseModule over the CoreRepository interface.
   */
  public static GetAccountCardTypeUseCase provideDataRepo(UseCaseModule module, CoreRepository coreRepository) {
    return dagger.internal.Preconditions.e(module.provideGetAccountCardTypeUseCase(coreRepository));
  }
}
