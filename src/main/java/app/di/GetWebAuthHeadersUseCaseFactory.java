package app.di;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;

public final class GetWebAuthHeadersUseCaseFactory implements BindingFactory {
    public static GetWebAuthHeadersUseCase provideGetWebAuthHeadersUseCase(UseCaseModule m, AuthRepository authRepository) {
        // Takes the same AuthRepository as the first-step headers factory. Only the returned use
        // case type differs.
        return Preconditions.e(m.provideGetWebAuthHeadersUseCase(authRepository));
    }
}
