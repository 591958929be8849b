/*
 * Creates AppStateUseCase from the concrete CoreRepositoryImpl, which CoreRepoFactory supplies,
 * through UseCaseModule.provideAppStateUseCase; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase;

@Module
public final class AppStateUseCaseFactory {
    @Provides
    public static AppStateUseCase provideAppStateUseCase(UseCaseModule m, CoreRepositoryImpl coreRepo) {
        return Preconditions.checkNotNullFromProvides(m.provideAppStateUseCase(coreRepo));
    }
}
