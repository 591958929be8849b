package app.di;

import android.content.Context;

import binding.BindingFactory;
import dagger.internal.Preconditions;
import app.auth.FingerprintKeyManager;
import uk.co.alviro.creditcard.core.repo.CoreRepository;
import uk.co.alviro.creditcard.shared_usecases.BiometricLoginAvailabilityUseCase;

public final class BiometricLoginAvailabilityUseCaseFactory implements BindingFactory {
    public static BiometricLoginAvailabilityUseCase provideBiometricLoginAvailabilityUseCase(UseCaseModule m, CoreRepository repository, Context context, FingerprintKeyManager fingerprintKeyManager) {
        // The repository, Context and FingerprintKeyManager are all passed on unchanged, and none
        // is stored here.
        return Preconditions.e(m.provideBiometricLoginAvailabilityUseCase(repository, context, fingerprintKeyManager));
    }
}
