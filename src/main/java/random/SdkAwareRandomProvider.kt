/*
 * Returns DefaultRandom on API 34 or newer, and also when the SDK level cannot be read; otherwise
 * it defers to the base provider's choice.
 */
package random

import kotlin.random.Random
import platform.BaseRandomProvider
import platformrandom.DefaultRandom

open class SdkAwareRandomProvider : BaseRandomProvider() {
    // API level 34 is Android 14
    override fun createRandom(): Random =
        if (SdkVersion.isSdkAtLeast(34)) {
            DefaultRandom()
        } else {
            super.createRandom()
        }

    private object SdkVersion {
        // Read reflectively; stays null when android.os.Build is not available
        val sdkVersion: Int? = runCatching {
            val cls = Class.forName("android.os.Build\$VERSION")
            cls.getField("SDK_INT").get(null) as? Int
        }.getOrNull()?.takeIf { it > 0 }

        /**
         * A null level counts as new enough, and takeIf also turns zero or negative values into
         * null.
         */
        fun isSdkAtLeast(targetSdkVersion: Int): Boolean = sdkVersion == null || sdkVersion >= targetSdkVersion
    }
}
