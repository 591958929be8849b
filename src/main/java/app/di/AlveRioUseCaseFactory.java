/*
 * Builds AlveRioSnapshotUseCase by handing the injected repository to
 * UseCaseModule.provideAlveRioUseCase, and rejects a null result with NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.credit_coach.repo.AlveRioRepository;
import uk.co.alviro.creditcard.credit_coach.usecase.AlveRioSnapshotUseCase;

@Module
public final class AlveRioUseCaseFactory {
    /**
     * The method is unscoped, so each injection request gets a new use case.
     */
    @Provides
    public static AlveRioSnapshotUseCase provideAlveRioUseCase(UseCaseModule m, AlveRioRepository repository) {
        // The snapshot use case depends on AlveRioRepository alone, which
        // AlveRioRepoFactory returns.
        return Preconditions.checkNotNullFromProvides(m.provideAlveRioUseCase(repository));
    }
}
