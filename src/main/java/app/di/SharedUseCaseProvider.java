/*
 * Supplies IsBiometricEnabledUseCase, built by UseCaseModule over AuthRepository; a null result
 * throws NullPointerException rather than reaching consumers.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.IsBiometricEnabledUseCase;

@Module
public final class SharedUseCaseProvider {
  @Provides
  public static IsBiometricEnabledUseCase provideSharedUseCase(UseCaseModule module, AuthRepository authRepository) {
    return dagger.internal.Preconditions.checkNotNullFromProvides(module.provideIsBiometricEnabledUseCase(authRepository));
  }
}
