// Stand-in for the chat SDK's internal logger (obfuscated package rc; the SDK is proprietary and not on the class
// path): writes to logcat.
package rc

import android.util.Log

object Logger {
    @JvmStatic
    fun i(tag: String, message: String) {
        Log.i(tag, message)
    }
}
