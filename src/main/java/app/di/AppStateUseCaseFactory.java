package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.AppStateUseCase;

public final class AppStateUseCaseFactory implements BindingFactory {
    public static AppStateUseCase provideAppStateUseCase(UseCaseModule m, CoreRepositoryImpl coreRepo) {
        // Needs CoreRepositoryImpl itself, not the CoreRepository interface.
        return Preconditions.e(m.provideAppStateUseCase(coreRepo));
    }
}
