package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;

public final class GetWebFirstStepAuthHeadersUseCaseFactory implements BindingFactory {
    public static GetWebFirstStepAuthHeadersUseCase provideGetWebFirstStepAuthHeadersUseCase(UseCaseModule m, AuthRepository authRepository) {
        // Takes the same AuthRepository input as GetWebAuthHeadersUseCaseFactory. Only the use
        // case returned differs.
        return Preconditions.e(m.provideGetWebFirstStepAuthHeadersUseCase(authRepository));
    }
}
