/*
 * Declares one suspending call that fetches a feature configuration model.
 */
package uk.co.alviro.creditcard.core.repo

import app.model.FeatureConfigModel

interface ConfigRepository {
    suspend fun fetchPromotions(): FeatureConfigModel
}
