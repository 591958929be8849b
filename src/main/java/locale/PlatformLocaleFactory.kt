/*
 * Creates the Android-backed locale provider; each call returns a new instance.
 */
package locale

object PlatformLocaleFactory {
    fun createPlatformLocaleProvider(): PlatformLocaleProvider {
        return AndroidPlatformLocaleProvider()
    }
}
