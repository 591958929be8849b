package app.di;

import binding.BindingFactory;
import app.config.SharedPrefsFeatureToggleStore;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepositoryImpl;
import uk.co.alviro.creditcard.shared_usecases.EnableAppUseCase;

public final class EnableAppUseCaseFactory implements BindingFactory {
    public static EnableAppUseCase provideEnableAppUseCase(UseCaseModule m, CoreRepositoryImpl repo, SharedPrefsFeatureToggleStore store) {
        // Unlike ResetAppUseCase, this one takes the concrete CoreRepositoryImpl, so that class
        // itself must be bound.
        return Preconditions.e(m.provideEnableAppUseCase(repo, store));
    }
}
