/*
 * Builds GetWebFirstStepAuthHeadersUseCase from AuthRepository through UseCaseModule. It shares
 * that input with GetWebAuthHeadersUseCaseFactory, but the two are separate bindings created by
 * separate module methods.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebFirstStepAuthHeadersUseCase;

@Module
public final class GetWebFirstStepAuthHeadersUseCaseFactory {
    @Provides
    public static GetWebFirstStepAuthHeadersUseCase provideGetWebFirstStepAuthHeadersUseCase(UseCaseModule m, AuthRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideGetWebFirstStepAuthHeadersUseCase(authRepository));
    }
}
