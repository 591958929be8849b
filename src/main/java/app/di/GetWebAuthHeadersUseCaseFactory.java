/*
 * Builds GetWebAuthHeadersUseCase from the AuthRepository that AuthRepositoryFactory supplies,
 * through UseCaseModule.provideGetWebAuthHeadersUseCase; the method is unscoped, and a null result
 * throws NullPointerException.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import dagger.internal.Preconditions;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.GetWebAuthHeadersUseCase;

@Module
public final class GetWebAuthHeadersUseCaseFactory {
    @Provides
    public static GetWebAuthHeadersUseCase provideGetWebAuthHeadersUseCase(UseCaseModule m, AuthRepository authRepository) {
        return Preconditions.checkNotNullFromProvides(m.provideGetWebAuthHeadersUseCase(authRepository));
    }
}
