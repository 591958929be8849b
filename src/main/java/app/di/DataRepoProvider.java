/*
 * Builds GetAccountCardTypeUseCase over the CoreRepository interface via UseCaseModule; a null
 * return throws NullPointerException instead of reaching consumers.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.usecases.GetAccountCardTypeUseCase;
import uk.co.alviro.creditcard.core.repo.CoreRepository;

@Module
public final class DataRepoProvider {
  @Provides
  public static GetAccountCardTypeUseCase provideDataRepo(UseCaseModule module, CoreRepository coreRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideGetAccountCardTypeUseCase(coreRepository));
  }
}
