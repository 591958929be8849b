// Stand-in for the chat SDK's resource helper (renamed package config; the SDK is proprietary and not on the class
// path): reads the app's branding flags through the context the SDK was initialised with (a_2.h). Before that
// there is nothing to read and every flag is off.
package config

import android.content.Context

object ResourceUtils {
    @Volatile
    var appContext: Context? = null

    @JvmStatic
    fun getBoolean(resId: Int): Boolean = appContext?.resources?.getBoolean(resId) ?: false
}
