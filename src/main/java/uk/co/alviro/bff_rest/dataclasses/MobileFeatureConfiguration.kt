/*
 * Wraps a feature toggle list; toJsonString emits a bare JSON array keyed toggle and enabled, not
 * featureName and isEnabled.
 */
package uk.co.alviro.bff_rest.dataclasses

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MobileFeatureConfiguration(
    val featureToggles: List<FeatureToggle>,
) {
    fun toJsonString(): String {
        val toggles = StringBuilder()
        toggles.append("[")

        for ((index, toggle) in featureToggles.withIndex()) {
            toggles.append("{\"toggle\":\"${toggle.name}\",\"enabled\":${toggle.enabled}}")

            // A comma follows every entry but the last, so an empty list yields [].
            if (index < featureToggles.size - 1) {
                toggles.append(",")
            }
        }

        toggles.append("]")

        return toggles.toString()
    }
}
