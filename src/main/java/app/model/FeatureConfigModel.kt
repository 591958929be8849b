/*
 * Exposes the feature toggle list from a MobileFeatureConfiguration; the list is read once at
 * construction and the configuration itself is not kept.
 */
package app.model

import uk.co.alviro.bff_rest.dataclasses.FeatureToggle
import uk.co.alviro.bff_rest.dataclasses.MobileFeatureConfiguration

class FeatureConfigModel(mobileFeatureConfiguration: MobileFeatureConfiguration) {
    val featureToggles: List<FeatureToggle> = mobileFeatureConfiguration.featureToggles
}
