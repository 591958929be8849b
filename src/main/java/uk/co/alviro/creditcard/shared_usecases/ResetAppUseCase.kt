package uk.co.alviro.creditcard.shared_usecases

import config.FeatureToggles
import uk.co.alviro.creditcard.core.repo.CoreRepository

class ResetAppUseCase(
    private val appRepository: CoreRepository,
    private val featureToggles: FeatureToggles
) {
    /**
     * Clears the cache and reconnects before switching biometrics off, in that order.
     */
    fun resetApp(param: Unit) {
        appRepository.clearCache()
        appRepository.reconnect()
        featureToggles.setBiometricsEnabled(false)
    }
}
