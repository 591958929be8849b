/*
 * Non-suspending use case touching two collaborators, CoreRepository and FeatureToggles; it
 * mirrors ResetAppUseCase, which sets the same toggle to false.
 */
package uk.co.alviro.creditcard.shared_usecases

import config.FeatureToggles
import uk.co.alviro.creditcard.core.repo.CoreRepository

class EnableAppUseCase(
    private val appRepository: CoreRepository,
    private val featureToggles: FeatureToggles
) {
    /**
     * Disconnects first, then switches biometrics on.
     */
    fun enableApp(param: Unit) {
        appRepository.disconnect()
        featureToggles.setBiometricsEnabled(true)
    }
}
