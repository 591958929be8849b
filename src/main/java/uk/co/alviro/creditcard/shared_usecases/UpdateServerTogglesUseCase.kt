/*
 * Refreshes RemoteConfig either from its defaults or from promotions fetched through
 * ConfigRepository, chosen by the Boolean.
 */
package uk.co.alviro.creditcard.shared_usecases

import config.RemoteConfig
import uk.co.alviro.creditcard.core.repo.ConfigRepository

class UpdateServerTogglesUseCase(
    private val featureRepository: ConfigRepository,
    private val remoteConfig: RemoteConfig
) {
    suspend fun updateServerToggles(param: Boolean) {
        if (!param) {
            remoteConfig.loadDefaults()
        } else {
            // If fetchPromotions throws, applyServerFlags is skipped and the exception propagates
            // to the caller.
            val featureConfig = featureRepository.fetchPromotions()
            remoteConfig.applyServerFlags(featureConfig)
        }
    }
}
