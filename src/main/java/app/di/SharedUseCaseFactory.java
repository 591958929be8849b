/*
 * Binds ClearAppDataUseCase, the return type, to UseCaseModule.provideClearAppDataUseCase, built
 * from the CoreRepository interface; a null result throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;

@Module
public final class SharedUseCaseFactory {
    @Provides
    public static ClearAppDataUseCase provideSharedUseCase(UseCaseModule m, CoreRepository repo) {
        return Preconditions.checkNotNullFromProvides(m.provideClearAppDataUseCase(repo));
    }
}
