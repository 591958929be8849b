package app.di;

import uk.co.alviro.creditcard.core.repo.AuthRepository;
import uk.co.alviro.creditcard.shared_usecases.IsBiometricEnabledUseCase;

public final class SharedUseCaseProvider implements inject.GeneratedFactory {
  /**
   * Supplies IsBiometricEnabledUseCase, which UseCaseModule constructs over the given
   * AuthRepository.
   */
  public static IsBiometricEnabledUseCase provideSharedUseCase(UseCaseModule module, AuthRepository authRepository) {
    return dagger.internal.Preconditions.e(module.provideIsBiometricEnabledUseCase(authRepository));
  }
}
