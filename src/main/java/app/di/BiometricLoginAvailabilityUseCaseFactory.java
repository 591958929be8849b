/*
 * Builds BiometricLoginAvailabilityUseCase from the CoreRepository interface, the Android Context
 * and FingerprintKeyManager, passed in that order to
 * UseCaseModule.provideBiometricLoginAvailabilityUseCase.
 */
package app.di;

import dagger.Module;
import dagger.Provides;
import android.content.Context;

import dagger.internal.Preconditions;
import app.auth.FingerprintKeyManager;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase;

@Module
public final class BiometricLoginAvailabilityUseCaseFactory {
    /**
     * Dagger must find a binding for each of these three types for the component to compile; a
     * null from the module throws NullPointerException.
     */
    @Provides
    public static BiometricLoginAvailabilityUseCase provideBiometricLoginAvailabilityUseCase(UseCaseModule m, CoreRepository repository, Context context, FingerprintKeyManager fingerprintKeyManager) {
        return Preconditions.checkNotNullFromProvides(m.provideBiometricLoginAvailabilityUseCase(repository, context, fingerprintKeyManager));
    }
}
