// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.core; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.core

import android.os.Handler
import android.os.Looper
import monitoring.account.AccountConfig

/**
 * Delivers the monitoring requests' results on the main thread. The stand-in SDK is never initialised (its chat
 * service cannot be reached), so there is no account to send requests for: accountConfig() is null.
 */
class MonitoringController private constructor() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    fun accountConfig(): AccountConfig? = null

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    companion object {
        private val instance = MonitoringController()

        @JvmStatic
        fun getInstance(): MonitoringController = instance
    }
}
