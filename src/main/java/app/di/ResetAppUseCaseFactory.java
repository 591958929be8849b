/*
 * Builds ResetAppUseCase from the CoreRepository interface and SharedPrefsFeatureToggleStore
 * through UseCaseModule.provideResetAppUseCase. Unlike EnableAppUseCaseFactory, it asks for the
 * interface rather than CoreRepositoryImpl.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.SharedPrefsFeatureToggleStore;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.ResetAppUseCase;

@Module
public final class ResetAppUseCaseFactory {
    @Provides
    public static ResetAppUseCase provideResetAppUseCase(UseCaseModule m, CoreRepository repo, SharedPrefsFeatureToggleStore store) {
        return Preconditions.checkNotNullFromProvides(m.provideResetAppUseCase(repo, store));
    }
}
