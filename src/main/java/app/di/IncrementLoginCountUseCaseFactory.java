/*
 * Binds IncrementLoginCountUseCase to the result of UseCaseModule.provideWalletUseCase for the
 * injected SessionRepository; PostLoginManagerFactory consumes it, and a null return throws
 * NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import app.usecases.IncrementLoginCountUseCase;
import uk.co.alviro.creditcard.core.repo.SessionRepository;

@Module
public final class IncrementLoginCountUseCaseFactory {
    @Provides
    public static IncrementLoginCountUseCase provideIncrementLoginCountUseCase(UseCaseModule m, SessionRepository sessionRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideWalletUseCase(sessionRepository));
    }
}
