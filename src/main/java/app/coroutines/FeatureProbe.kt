/*
 * Sets the owner's featuresLoaded flag from its config's loadFeatures result.
 */
package app.coroutines

class FeatureProbe(
    private val owner: ScopedLauncher,
) {
    fun run() {
        owner.featuresLoaded = owner.config.loadFeatures()
    }
}
