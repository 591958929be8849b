package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import login.IncrementLoginCountUseCase;
import uk.co.alviro.creditcard.core.repo.SessionRepository;

public final class IncrementLoginCountUseCaseFactory implements BindingFactory {
    public static IncrementLoginCountUseCase provideIncrementLoginCountUseCase(UseCaseModule m, SessionRepository sessionRepository) {
        // Built by provideWalletUseCase from the SessionRepository. PostLoginManagerFactory takes
        // the result.
        return Preconditions.e(m.provideWalletUseCase(sessionRepository));
    }
}
