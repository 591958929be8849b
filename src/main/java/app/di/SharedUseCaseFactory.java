package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.ClearAppDataUseCase;

/**
 * Final with one static method and no state; callers use it without making an instance.
 */
public final class SharedUseCaseFactory implements BindingFactory {
    public static ClearAppDataUseCase provideSharedUseCase(UseCaseModule m, CoreRepository repo) {
        // Nothing is cached here. Each call goes back to the module with the repository as given.
        return Preconditions.e(m.provideClearAppDataUseCase(repo));
    }
}
