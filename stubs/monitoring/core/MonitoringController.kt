// Stand-in for part of the chat SDK's monitoring module (renamed package monitoring.core; the SDK is proprietary
// and not on the class path; its request classes are in src/main/java/monitoring/request).
package monitoring.core

import android.os.Handler
import android.os.Looper
import monitoring.account.AccountConfig

/**
 * Holds the monitoring account that the stand-in SDK's initialisation sets up (com.evdedex.messaging.sdk.api.a_2.h;
 * null before it and after log out) and delivers the monitoring requests' results on the main thread.
 */
class MonitoringController private constructor() {

    private val mainHandler by lazy { Handler(Looper.getMainLooper()) }

    @Volatile
    private var account: AccountConfig? = null

    fun accountConfig(): AccountConfig? = account

    fun setAccountConfig(account: AccountConfig?) {
        this.account = account
    }

    fun post(runnable: Runnable) {
        mainHandler.post(runnable)
    }

    companion object {
        private val instance = MonitoringController()

        @JvmStatic
        fun getInstance(): MonitoringController = instance
    }
}
