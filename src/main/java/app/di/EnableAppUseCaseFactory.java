/*
 * Builds EnableAppUseCase from CoreRepositoryImpl and SharedPrefsFeatureToggleStore, in that
 * order, through UseCaseModule.provideEnableAppUseCase; the store comes from
 * FeatureToggleStoreFactory, and a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import app.config.SharedPrefsFeatureToggleStore;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase;

@Module
public final class EnableAppUseCaseFactory {
    @Provides
    public static EnableAppUseCase provideEnableAppUseCase(UseCaseModule m, CoreRepositoryImpl repo, SharedPrefsFeatureToggleStore store) {
        return Preconditions.checkNotNullFromProvides(m.provideEnableAppUseCase(repo, store));
    }
}
