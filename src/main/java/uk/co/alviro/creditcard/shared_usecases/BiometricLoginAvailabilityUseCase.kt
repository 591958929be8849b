/*
 * Decides whether biometric login can be offered from a device fingerprint check and a stored
 * retry count.
 */
package uk.co.alviro.creditcard.shared_usecases

import android.content.Context
import app.auth.FingerprintKeyManager
import uk.co.alviro.creditcard.core.repo.CoreRepository

class BiometricLoginAvailabilityUseCase(
    private val appRepository: CoreRepository,
    private val context: Context,
    private val biometricComponent: FingerprintKeyManager
) {
    fun isBiometricAvailable(param: Unit): Boolean {
        // Counts 0 to 2 pass; from 3 up this returns false even when fingerprint is available.
        return biometricComponent.isFingerprintAvailable(context)
                && appRepository.retryCount < 3
    }
}
